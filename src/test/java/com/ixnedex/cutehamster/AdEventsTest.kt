/*
 * Calls every AdmobListener callback once under Robolectric. It checks the exact sequence of
 * FirebaseAnalytics log lines it produces. It then checks that only the load failure also reaches
 * the app's own log tag.
 */
package com.ixnedex.cutehamster

import com.benkkstudio.beeadmob.AdsType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ixnedex.cutehamster.config.AdmobListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdEventsTest : AppTest() {
    @Test
    fun adEventsAreLoggedUnderTheirTypeAndFailuresWithTheirMessage() {
        AdmobListener().apply {
            onBannerLoaded()
            onInterstitialLoaded(InterstitialAd())
            onNativeLoaded(NativeAd())
            onOpenLoaded(AppOpenAd())
            onRewardLoaded(RewardedAd())
            onAdShowedFullScreenContent(AdsType.APP_OPEN)
            onDismissFullScreenContent(AdsType.APP_OPEN)
            onAdFailedToLoad(AdsType.NATIVE, LoadAdError("no fill"))
            onFailedShowFullScreenContent(AdsType.INTERSTITIAL, AdError("not ready"))
        }
        // Each pair is the logged event and its value. Success callbacks log the ad type with the
        // callback name as the value. Failures log the type followed by the callback name, with
        // the error message as the value, for example "NATIVE onAdFailedToLoad" with "no fill".
        val events = listOf(
            "BANNER" to "onBannerLoaded", "INTERSTITIAL" to "onInterstitialLoaded", "NATIVE" to "onNativeLoaded",
            "APP_OPEN" to "onOpenLoaded", "REWARD" to "onRewardLoaded", "APP_OPEN" to "onAdShowedFullScreenContent",
            "APP_OPEN" to "onDismissFullScreenContent", "NATIVE onAdFailedToLoad" to "no fill",
            "INTERSTITIAL onFailedShowFullScreenContent" to "not ready"
        )
        // The expected strings follow Bundle's toString form, so an extra bundle key, a missing
        // event or a different order fails the test.
        assertEquals(events.map { (event, value) -> "$event Bundle[{value=$value}]" }, ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
        assertEquals(listOf("no fill"), ShadowLog.getLogsForTag("HAMSTER : ").map { it.msg })
    }
}
