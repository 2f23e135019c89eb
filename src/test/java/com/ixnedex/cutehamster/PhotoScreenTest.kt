/*
 * Covers the photo screen and the favourites screen under Robolectric. It checks loading the
 * image, opening the viewer, the detail banner, and toggling the favourite through the shared
 * FavoriteStore. It also checks the empty text, a listed favourite, and opening that favourite
 * after an interstitial.
 */
package com.ixnedex.cutehamster

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.data.local.FavoriteStore
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.main.FavoriteActivity
import com.ixnedex.cutehamster.presentation.main.PhotoViewActivity
import com.ixnedex.cutehamster.utils.clickCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhotoScreenTest : AppTest() {
    /**
     * saved is what the store should hold after one toggle: the photo from the intent with the
     * album name filled in.
     */
    private val image = server.url + "img/sampleuser/funny%20hamster/02.png"
    private val saved = Photo(image, image, "funny hamster")

    private fun openPhoto(): PhotoViewActivity {
        // The photo extra carries no album, so the stored favourite equals saved only if
        // PhotoViewActivity copies the album extra into it.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity::class.java)
            .putExtra("photo", Photo(image, image)).putExtra("album", "funny hamster")
        return Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun photoScreenShowsThePhotoOpensTheViewerAndTogglesTheFavourite() {
        val screen = openPhoto()
        // The test waits for the loading view to go away before expecting the image to have a
        // drawable.
        waitUntil { screen.findViewById<View>(R.id.cardLoading).visibility == View.GONE }
        assertNotNull(screen.findViewById<ImageView>(R.id.imgPhoto).drawable)
        // A click on the photo's container must bring up a showing dialog.
        screen.findViewById<View>(R.id.containerPhoto).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, screen.binding.bannerContainer.childCount)

        // Koin's single FavoriteStore is the same instance the screen's view model writes to, so
        // the test sees its changes.
        val store = GlobalContext.get().get<FavoriteStore>()
        val button = screen.binding.btnFavorite
        assertEquals("Add to favourites", button.text)
        // The first click adds the photo: toggle finds no entry with that path and appends it, and
        // showFavorite reads the store again to relabel the button.
        button.performClick()
        assertEquals("Remove from favourites", button.text)
        assertEquals(listOf(saved), store.findAll())
        // The second click finds the same path and writes the list without it, leaving the store
        // empty.
        button.performClick()
        assertEquals("Add to favourites", button.text)
        assertEquals(emptyList<Photo>(), store.findAll())
    }

    @Test
    fun favouritesListTheSavedPhotosAndOpenThem() {
        // Relies on Robolectric starting each test with empty preferences, so the empty text is
        // visible.
        val empty = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.binding.txtEmpty.visibility)

        // Favourites the photo through the photo screen, then opens a new favourites screen that
        // reads it back.
        openPhoto().binding.btnFavorite.performClick()
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = screen.binding.rvPhoto
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, screen.binding.txtEmpty.visibility)
        assertEquals(1, list.adapter!!.itemCount)

        // An interval of 1 sends this click through the interstitial, so the photo opens only
        // after that step.
        AdsUtils.interstitialInterval = 1
        clickCount = 0
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null } // after the interstitial
        val intent = shadowOf(screen).nextStartedActivity
        // The started intent must carry the stored photo, with its album name as the album extra.
        assertEquals(saved, intent.getParcelableExtra<Photo>("photo"))
        assertEquals("funny hamster", intent.getStringExtra("album"))
        // The back button must finish the favourites screen.
        screen.binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
