/*
 * Runs the home screen under Robolectric against the test server to check the first album grid. It
 * covers paging with a native-ad row, and a click that opens PhotoViewActivity with the photo and
 * its album. It also covers the interstitial on every interstitialInterval-th click, leaving the
 * screen while delayed work is pending, and how PhotoItem binds and reports clicks.
 */
package com.ixnedex.cutehamster

import android.os.Looper
import android.view.LayoutInflater
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.config.JUMLAH_PHOTO_PER_ALBUM
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.adapter.AdapterImage
import com.ixnedex.cutehamster.presentation.main.MainActivity
import com.ixnedex.cutehamster.presentation.main.PhotoViewActivity
import com.ixnedex.cutehamster.presentation.main.item.PhotoItem
import com.ixnedex.cutehamster.utils.DialogLoading
import com.ixnedex.cutehamster.utils.clickCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlbumGridTest : AppTest() {
    @Test
    fun gridShowsPagesWithAdRowsAndAClickOpensThePhoto() {
        // Set before launch, so every page after the first asks for 5 photos.
        JUMLAH_PHOTO_PER_ALBUM = 5
        val home = launchHome()
        val grid = home.firstGrid()
        val adapter = grid.adapter as AdapterImage
        // The first page has the config's 12 photos, with a native-ad row before the tenth.
        assertEquals(13, adapter.itemCount)
        // All 13 positions are checked, so exactly one row, index 10, has the native-ad type.
        assertEquals(listOf(10), (0 until 13).filter { adapter.getItemViewType(it) == AdapterImage.VIEW_NATIVE })
        // Clicking the first photo row must start PhotoViewActivity with that row's Photo and the
        // first album's name as extras.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, intent.component!!.className)
        assertEquals(adapter.data[0], intent.getParcelableExtra<Photo>("photo"))
        assertEquals("cute hamster wallpaper", intent.getStringExtra("album"))

        // Scrolling to the last row makes the grid ask for the next page: 13 rows plus 5 photos
        // gives 18, with no ad row added this time.
        grid.scrollToPosition(12)
        waitUntil { adapter.itemCount == 18 } // page 2 of 5 photos: 6 to 10
        // The last photo ends in 10.png, so the new page was appended after the old rows.
        assertTrue(adapter.data.last().thumbnail!!.endsWith("10.png"))
    }

    @Test
    fun everyThirdClickShowsTheLoadingDialogAndTheInterstitialBeforeThePhoto() {
        val home = launchHome()
        // Set after launch, and clickCount is reset because the top-level counter is shared by
        // every screen.
        AdsUtils.interstitialInterval = 3
        clickCount = 0
        val row = home.firstGrid().findViewHolderForAdapterPosition(0)!!.itemView
        // With an interval of 3, the first and second clicks open the photo straight away.
        repeat(2) {
            row.performClick()
            assertEquals(PhotoViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // The third click reaches the interval. No activity starts yet and DialogLoading shows.
        // The photo opens only when the interstitial step ends, and by then the dialog is gone, an
        // INTERSTITIAL analytics event was logged and the count is back to 0.
        row.performClick()
        assertNull(shadowOf(home).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogLoading && dialog.isShowing)
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertFalse(dialog.isShowing)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("INTERSTITIAL") })
        assertEquals(0, clickCount)
    }

    @Test
    fun leavingTheHomeScreenDuringTheTwoSecondDelaysCrashesNothing() {
        // A controller of its own, so the test can pause, stop and destroy the activity later.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val grid = launchHome(screen).firstGrid()
        // An interval of 1 sends this click down the dialog-and-interstitial path, whose delay is
        // still pending when the screen goes away.
        AdsUtils.interstitialInterval = 1
        clickCount = 0
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Also asks for the next page, so two delayed jobs are in flight at teardown.
        grid.scrollToPosition(12)
        // Advances 100 ms, well inside the two-second delays, before tearing the activity down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.pause().stop().destroy()
        // Runs past both delays; a callback that touched the destroyed activity would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The interstitial is dropped with its screen, and the count starts over.
        assertEquals(0, clickCount)
    }

    @Test
    fun photoItemBindsTheThumbnailAndReportsItsPhoto() {
        // The space in the album name is percent-encoded in the URL.
        val image = server.url + "img/sampleuser/funny%20hamster/01.png"
        val photo = Photo(image, image, "funny hamster")
        var clicked: Photo? = null
        val item = PhotoItem(photo) { clicked = it }
        // Inflated with no parent and laid out at 100 by 100 pixels, so the image view has a size
        // for Glide to load into.
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(item.getLayout(), null)
        view.layout(0, 0, 100, 100)
        val binding = item.initializeViewBinding(view)
        item.bind(binding, 0)
        waitUntil { binding.photo.drawable != null }
        binding.root.performClick()
        assertEquals(photo, clicked)
    }
}
