#!/usr/bin/env bash
# Called by Maven at generate-sources: unpacks the .aar libraries that Maven copied to target/aars
# into target/classes, makes R with aapt from the app's and the libraries' resources, and writes
# the config by which Robolectric finds the app's resources and manifest.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
mkdir -p "$t/unpacked" "$t/classes" "$t/generated-sources/aapt" "$t/test-config/com/android/tools"
for aar in "$t"/aars/*.aar; do
  d=$t/unpacked/$(basename "$aar" .aar)
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt rejects <id name="x"/> in values files.
    grep -rlZ '<id name=' "$d/res" | xargs -0r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$d/res")
  fi
  if [ -f "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-config/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixnedex.cutehamster
END
