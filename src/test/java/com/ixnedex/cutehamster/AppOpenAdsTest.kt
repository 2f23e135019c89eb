/*
 * Checks app-open ads across a trip to the background. Two managers each load an ad at start. On
 * return to the foreground, only the one whose blocked list does not contain the visible activity
 * shows its ad and loads the next one.
 */
package com.ixnedex.cutehamster

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import com.ixnedex.cutehamster.config.AdmobOpenAdsManager
import com.ixnedex.cutehamster.presentation.main.FavoriteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppOpenAdsTest : AppTest() {
    private fun count(tag: String, message: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(message) }

    @Test
    fun appOpenAdLoadsThenShowsOnReturnUnlessTheActivityIsBlocked() {
        // Runs androidx-startup's provider, which Robolectric leaves out, so ProcessLifecycleOwner
        // reports the app leaving and returning.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixnedex.cutehamster.androidx-startup")
        // Beside the app's own manager, one that blocks FavoriteActivity.
        AdmobOpenAdsManager(RuntimeEnvironment.getApplication(), arrayListOf<AppCompatActivity>(FavoriteActivity()))

        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        // Two loads, one per manager.
        waitUntil { count("HAMSTER : ", "AppOpenAd loaded") == 2 }
        // No ad is shown on the first launch, only loaded.
        assertEquals(0, count("AppOpenAd", "shown"))

        screen.pause().stop()
        // One second is longer than ProcessLifecycleOwner's delay before it sends the stop event,
        // so the process counts as backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process goes to the background
        screen.start().resume()
        // Only the app's manager shows its ad, then fetches the next one.
        waitUntil { count("HAMSTER : ", "AppOpenAd loaded") == 3 }
        assertEquals(1, count("AppOpenAd", "shown over FavoriteActivity"))
    }
}
