/*
 * Inflates a view binding for each subclass screen, keeps a loading dialog, and gates user actions
 * behind interstitial ads. onCreate must run before any helper, because binding and the dialog are
 * lateinit.
 */
package com.ixnedex.cutehamster.presentation.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.benkkstudio.beeadmob.BeeAdmob
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.utils.clickCount
import com.ixnedex.cutehamster.utils.DialogLoading
import com.ixnedex.cutehamster.utils.getBinding

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    lateinit var binding: V
    private lateinit var dialogLoading: DialogLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before setContentView reads its root.
        binding = getBinding(this)
        setContentView(binding.root)

        dialogLoading = DialogLoading(this)
    }


    /**
     * Errors while showing are printed and swallowed, and a dialog that is already visible is left
     * as it is.
     */
    fun showLoading(msg: String) {
        try {
            if (!dialogLoading.isShowing) dialogLoading.show(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading() {
        try {
            if (!dialogLoading.isShowing) dialogLoading.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoading() {
        if (dialogLoading.isShowing) dialogLoading.dismiss()
    }

    fun showInterstitialRandom(callback: () -> Unit) {
        // With an interval of 3, clicks one and two run the callback at once and the third shows
        // the ad; only the ad path resets the count to 0.
        clickCount++
        if (clickCount == AdsUtils.interstitialInterval)  showInterstitial(callback)
        else callback()
    }

    fun showInterstitial(callback: () -> Unit) {
        showLoading()
        // Needs a looper on the calling thread; the dialog stays up for LOADING_INTER_TIMER
        // milliseconds before the ad.
        Handler(Looper.myLooper()!!).postDelayed({
            dismissLoading()
            BeeAdmob.showInterstitial(this) {
                clickCount = 0
                callback()
            }
        }, AdsUtils.LOADING_INTER_TIMER.toLong())
    }
}
