/*
 * Launches the home screen under Robolectric against the stub server that AppTest starts for each
 * test, then checks the global config. The first test expects the loaded ad ids, user and albums,
 * one pager page per album, a first grid of 12 photos plus an ad row, a banner placeholder and the
 * activities the two buttons start. The second points the ads JSON at a missing file and expects
 * an Error state with the config unchanged.
 */
package com.ixnedex.cutehamster

import android.content.Intent
import com.ixnedex.cutehamster.config.ALBUM
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.config.INIT_JUMLAH_PHOTO_PER_ALBUM
import com.ixnedex.cutehamster.config.PRIVACY_POLICY_URL
import com.ixnedex.cutehamster.config.USERNAME
import com.ixnedex.cutehamster.presentation.main.FavoriteActivity
import com.ixnedex.cutehamster.presentation.state.UiState
import com.ixnedex.cutehamster.presentation.viewmodel.AdsJsonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun homeAppliesTheConfigAndShowsAnAlbumPerPage() {
        // Set to a value that launch must overwrite, so the check below proves that launch
        // replaced it.
        USERNAME = "nobody"
        val home = launchHome()
        assertEquals("sampleuser", USERNAME)
        assertEquals(listOf("cute hamster wallpaper", "funny hamster"), ALBUM)
        assertEquals(
            listOf("stub-banner", "stub-interstitial", "stub-native", 5, 12),
            listOf(AdsUtils.bannerId, AdsUtils.interstitialId, AdsUtils.nativeId, AdsUtils.interstitialInterval, INIT_JUMLAH_PHOTO_PER_ALBUM)
        )
        val pages = home.binding.viewPager.adapter!!
        assertEquals(ALBUM, (0 until pages.count).map { pages.getPageTitle(it) })
        assertEquals(13, home.firstGrid().adapter!!.itemCount) // 12 photos and a native-ad row

        // The BeeAdmob stub's showBanner clears the container and adds one placeholder view.
        assertEquals(1, home.binding.bannerContainer.childCount)
        home.binding.btnPrivacy.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so the later call sees only
        // the favourite screen's intent.
        val privacy = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to PRIVACY_POLICY_URL, privacy.action to privacy.dataString)
        home.binding.btnFavorite.performClick()
        assertEquals(FavoriteActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun adsJsonFailureKeepsTheConfigAndStillShowsTheAlbums() {
        // Overrides the ads.json URL set by startStubServer; the stub server answers 404 for this
        // file.
        AdsUtils.ADS_JSON_URL = server.url + "missing.json"
        val before = listOf(USERNAME, ALBUM, AdsUtils.nativeId, INIT_JUMLAH_PHOTO_PER_ALBUM)
        val home = launchHome()
        assertTrue(home.getViewModel<AdsJsonViewModel>().adsJson.value is UiState.Error)
        assertEquals(before, listOf(USERNAME, ALBUM, AdsUtils.nativeId, INIT_JUMLAH_PHOTO_PER_ALBUM))
        assertEquals(ALBUM.size, home.binding.viewPager.adapter!!.count)
    }
}
