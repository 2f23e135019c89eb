// Stand-in for the BeeAdmob ad library (no registry serves it): shows no real ad. Ad views get a
// plain "Ad" placeholder, each ad reports its events to the listener set by the Builder, and the
// app's code runs on.
package com.benkkstudio.beeadmob

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.benkkstudio.beeadmob.interfaces.BeeAdmobListener
import com.google.android.gms.ads.nativead.NativeAd

object BeeAdmob {
    private var listener: BeeAdmobListener? = null

    class Builder(private val activity: Activity) {
        private var listener: BeeAdmobListener? = null

        fun setDebugMode(debugMode: Boolean) = this
        fun setListener(listener: BeeAdmobListener) = apply { this.listener = listener }
        fun setAdsUnit(adsUnit: BeeAdmobAdsUnit) = this

        fun build() {
            BeeAdmob.listener = listener
            listener?.onInitialized()
        }
    }

    fun showInterstitial(activity: Activity, onFinish: () -> Unit) {
        listener?.onAdShowedFullScreenContent(AdsType.INTERSTITIAL)
        listener?.onDismissFullScreenContent(AdsType.INTERSTITIAL)
        onFinish()
    }

    fun showNative(container: ViewGroup) {
        showPlaceholder(container)
        listener?.onNativeLoaded(NativeAd())
    }

    fun showBanner(container: ViewGroup) {
        showPlaceholder(container)
        listener?.onBannerLoaded()
    }

    private fun showPlaceholder(container: ViewGroup) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            minHeight = 120
            setBackgroundColor(0xFFFFF59D.toInt())
            setTextColor(0xFF212121.toInt())
        })
    }
}
