// Stand-in for the BeeAdmob ad library (no registry serves it): the events it reports.
package com.benkkstudio.beeadmob.interfaces

import com.benkkstudio.beeadmob.AdsType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

open class BeeAdmobListener {
    open fun onInitialized() {}
    open fun onBannerLoaded() {}
    open fun onInterstitialLoaded(interstitial: InterstitialAd) {}
    open fun onNativeLoaded(nativeAd: NativeAd) {}
    open fun onOpenLoaded(openAd: AppOpenAd) {}
    open fun onRewardLoaded(rewardAd: RewardedAd) {}
    open fun onAdFailedToLoad(type: AdsType, error: LoadAdError) {}
    open fun onAdShowedFullScreenContent(type: AdsType) {}
    open fun onDismissFullScreenContent(type: AdsType) {}
    open fun onFailedShowFullScreenContent(type: AdsType, error: AdError) {}
}
