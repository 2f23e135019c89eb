package com.ixnedex.cutehamster.presentation.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.benkkstudio.beeadmob.BeeAdmob
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.utils.DialogLoading
import com.ixnedex.cutehamster.utils.clickCount
import com.ixnedex.cutehamster.utils.getBinding

abstract class BaseFragment<V : ViewBinding> : Fragment() {
    private var _binding: V? = null

    private var _view: View? = null

    private lateinit var dialogLoading: DialogLoading

    /**
     * Throws when read before onCreateView or after the binding is cleared, instead of returning
     * null.
     */
    val binding get() = _binding ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBinding(this, inflater, container)
        // Runs before dialogLoading is created, so subclasses must not call the loading helpers
        // from onStarted.
        onStarted(savedInstanceState)
        _view = binding.root
        dialogLoading = DialogLoading(requireContext())
        return binding.root
    }
    open fun onStarted(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _view = null
    }

    fun showLoading(msg: String) {
        try {
            if (!(dialogLoading.isShowing)) {
                dialogLoading.show(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading() {
        try {
            if (!(dialogLoading.isShowing)) {
                dialogLoading.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dismissLoading() {
        if (dialogLoading.isShowing) {
            dialogLoading.dismiss()
        }
    }

    fun showInterstitialRandom(callback: () -> Unit) {
        // The interstitial shows only when the shared counter exactly equals the interval; for
        // example, an interval of 3 shows it on the third click. The counter resets only after the
        // ad callback or a dropped ad, so once it passes the interval it never matches again.
        clickCount++
        if (clickCount == AdsUtils.interstitialInterval) {
            showInterstitial(callback)
        } else {
            callback()
        }
    }

    fun showInterstitial(callback: () -> Unit) {

        showLoading()
        // Keeps the loading dialog up for 2000 ms before the ad; myLooper() is null off a looper
        // thread, so this must be called from the main thread.
        Handler(Looper.myLooper()!!).postDelayed({
            dismissLoading()
            // When the fragment left its activity during the delay, the ad is dropped and the
            // count starts over.
            if (activity == null) {
                clickCount = 0
                return@postDelayed
            }
            BeeAdmob.showInterstitial(requireActivity()) {
                clickCount = 0
                callback()
            }
        }, AdsUtils.LOADING_INTER_TIMER.toLong())
    }

}
