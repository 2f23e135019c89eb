/*
 * Loads and shows one AdMob app-open ad each time the whole app returns to the foreground. It
 * observes ProcessLifecycleOwner for ON_START and registers as activity lifecycle callbacks to
 * track the activity the ad is shown over. A cached ad counts as usable for four hours after it
 * loads. When the ad is dismissed or fails to show, the cache is cleared and a new load starts, so
 * a single field holds at most one ad. No ad is shown while the current activity's class matches
 * an entry in blockedActivity.
 */
package com.ixnedex.cutehamster.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ixnedex.cutehamster.App
import java.util.Date

class AdmobOpenAdsManager(private var application: Application, private var blockedActivity: ArrayList<AppCompatActivity>? = null): LifecycleObserver, Application.ActivityLifecycleCallbacks{
    private var appOpenAd : AppOpenAd? = null
    private var loadTime : Long = 0
    private var showTime : Long = 0
    private var request : AdRequest

    private var isShowingAd = false

    private var currentActivity : Activity? = null
    /**
     * Registration happens here, so constructing the object is enough to wire it up; the AdRequest
     * is built once and reused for every load.
     */
    init {
        this.request = AdRequest.Builder().build()
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Process-level ON_START fires when the app as a whole comes to the foreground, not for each
     * activity, so one show attempt is made per return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        showAdIfAvailable()
    }

    private fun showAdIfAvailable() {
        // If any check fails, fetchAd runs instead, and it returns at once when a fresh ad is
        // already cached.
        if (!isShowingAd && isAdAvailable() && isNotBlockedActivity()){
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback(){
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false

                    showTime = Date().time

                    fetchAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    fetchAd()
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }
            appOpenAd!!.show(currentActivity!!)
        }else{
            fetchAd()
        }
    }

    fun fetchAd(){
        // Returns early while a cached ad is under four hours old, so repeated calls do not
        // replace a valid ad.
        if (isAdAvailable()){
            return
        }
        val loadCallback =
            object: AppOpenAd.AppOpenAdLoadCallback(){
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    loadTime = Date().time
                    App.log("AppOpenAd loaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    App.log("AppOpenAd error : " + loadAdError.message)
                }

            }
        AppOpenAd.load(application, AdsUtils.openId, request, loadCallback)
    }

    private fun wasLoadTimeLessThanNHoursAgo(): Boolean{
        // While loadTime is still 0 the difference is huge, so this returns false; an ad loaded 3
        // h ago gives 10,800,000 ms < 14,400,000 ms, so it returns true.
        val dateDifference : Long = (Date().time - loadTime)
        val numMilliSecondsPerHour: Long = 3600000L
        return (dateDifference < (numMilliSecondsPerHour * 4L))
    }

    private fun isAdAvailable() : Boolean{
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    private fun isNotBlockedActivity(): Boolean {
        // Defaults to true: with no block list or no current activity the ad is allowed; otherwise
        // it is false when the current activity's class equals a listed activity's class.
        var value = true
        blockedActivity?.let {
            value = currentActivity?.let { current ->
                !it.any { ac -> ac.javaClass == current.javaClass }
            } ?: true
        }
        return value
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Started and resumed both set the target, so the ad shows over whichever activity most
     * recently came to the front.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }


}
