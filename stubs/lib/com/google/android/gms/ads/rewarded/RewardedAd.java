// Stand-in for Google Mobile Ads (not on Maven Central): a loaded ad, which shows nothing real.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {}
