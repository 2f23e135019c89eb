/*
 * Application subclass that, at process start, stores itself for the static instance() accessor,
 * plants a Timber debug tree, initializes FirebaseHelper, starts Koin with myAppModule and creates
 * the app-open ad manager; initBeeAdmob separately builds BeeAdmob for a given activity.
 */
package com.ixnedex.cutehamster

import android.app.Activity
import android.app.Application
import android.util.Log
import com.benkkstudio.beeadmob.BeeAdmob
import com.ixnedex.cutehamster.config.AdmobListener
import com.ixnedex.cutehamster.config.AdmobOpenAdsManager
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.di.myAppModule
import com.ixnedex.cutehamster.utils.FirebaseHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App: Application() {
    companion object{
        private var instance: App?= null
        /**
         * Valid only after onCreate has run; before that the field is null and the !! throws
         * NullPointerException.
         */
        fun instance(): App{
            return instance!!
        }

        fun log(any: Any){
            Log.e("HAMSTER : ",any.toString())
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())

        FirebaseHelper.init()
        startKoin {
            androidContext(this@App)
            modules(myAppModule)
        }
        // No reference is kept because the manager registers itself for lifecycle callbacks in its
        // constructor.
        AdmobOpenAdsManager(this)

    }

    fun initBeeAdmob(activity: Activity){
        BeeAdmob.Builder(activity)
            .setDebugMode(false)
            .setListener(AdmobListener())
            .setAdsUnit(AdsUtils)
            .build()
    }
}
