package com.ixnedex.cutehamster

import com.ixnedex.cutehamster.config.ALBUM
import com.ixnedex.cutehamster.config.USERNAME
import com.ixnedex.cutehamster.presentation.state.UiState
import com.ixnedex.cutehamster.presentation.viewmodel.AdsJsonViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun adsJsonFailureKeepsConfigAndGoesOn() {
        val vm = GlobalContext.get().get<AdsJsonViewModel>()
        var called = false
        vm.getAdsJson { called = true }
        waitUntil { called }
        assertTrue(vm.adsJson.value is UiState.Error)
        assertEquals("sampleuser", USERNAME)
        assertEquals(listOf("cute hamster wallpaper"), ALBUM)
    }
}
