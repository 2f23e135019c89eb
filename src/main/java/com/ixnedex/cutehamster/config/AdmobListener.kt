/*
 * Receives BeeAdmob ad events and forwards each load, show, dismiss and failure notice to
 * FirebaseHelper.logging, tagged with the ad type name, while load failures are also written to
 * logcat through App.log. Every override calls its super first, so the base class handling runs
 * before the logging. The optional onInitialize callback lets a caller run its own code once
 * BeeAdmob reports initialization, separately from where the SDK is started.
 */
package com.ixnedex.cutehamster.config

import com.benkkstudio.beeadmob.AdsType
import com.benkkstudio.beeadmob.interfaces.BeeAdmobListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ixnedex.cutehamster.App
import com.ixnedex.cutehamster.utils.FirebaseHelper

/**
 * Bisa inisialisasi dari sini kalut mau kepisah dari proses start admobnya
 * */
class AdmobListener(private val onInitialize: (()->Unit)?=null): BeeAdmobListener(){
    override fun onInitialized() {
        super.onInitialized()
        // App.initBeeAdmob builds this listener with no argument, so in that path the callback is
        // null and nothing runs here beyond super.
        onInitialize?.invoke()

    }

    override fun onBannerLoaded() {
        super.onBannerLoaded()
        FirebaseHelper.logging(AdsType.BANNER.name,"onBannerLoaded")
    }

    override fun onInterstitialLoaded(interstitial: InterstitialAd) {
        super.onInterstitialLoaded(interstitial)
        FirebaseHelper.logging(AdsType.INTERSTITIAL.name,"onInterstitialLoaded")
    }

    override fun onNativeLoaded(nativeAd: NativeAd) {
        super.onNativeLoaded(nativeAd)
        FirebaseHelper.logging(AdsType.NATIVE.name,"onNativeLoaded")
    }

    override fun onOpenLoaded(openAd: AppOpenAd) {
        super.onOpenLoaded(openAd)
        FirebaseHelper.logging(AdsType.APP_OPEN.name,"onOpenLoaded")
    }

    override fun onRewardLoaded(rewardAd: RewardedAd) {
        super.onRewardLoaded(rewardAd)
        FirebaseHelper.logging(AdsType.REWARD.name,"onRewardLoaded")
    }

    override fun onAdFailedToLoad(type: AdsType, error: LoadAdError) {
        super.onAdFailedToLoad(type, error)
        App.log(error.message)
        // The event name is appended to the type so failures are keyed per ad type, for example
        // "BANNER onAdFailedToLoad", with the error message as the logged value.
        FirebaseHelper.logging(type.name + " onAdFailedToLoad",error.message)
    }

    override fun onAdShowedFullScreenContent(type: AdsType) {
        super.onAdShowedFullScreenContent(type)
        FirebaseHelper.logging(type.name,"onAdShowedFullScreenContent")
    }

    override fun onDismissFullScreenContent(type: AdsType) {
        super.onDismissFullScreenContent(type)
        FirebaseHelper.logging(type.name,"onDismissFullScreenContent")
    }

    override fun onFailedShowFullScreenContent(type: AdsType, error: AdError) {
        super.onFailedShowFullScreenContent(type, error)
        FirebaseHelper.logging(type.name + " onFailedShowFullScreenContent",error.message)
    }
}
