package com.ixnedex.cutehamster

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ixnedex.cutehamster.presentation.main.MainActivity
import com.ixnedex.cutehamster.presentation.main.fragment.PhotoListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.startStubServer
import java.time.Duration

/** Each test gets the stub server; after it, the server and Koin (started by each App) stop. */
abstract class AppTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server.
     */
    val server = startStubServer()

    @After
    fun tearDown() {
        // The next test's App starts Koin again, which fails while one is still running.
        stopKoin()
        server.stop()
    }
}

/** Runs the main looper, its clock going on, until [done] holds, for at most five seconds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        // idleFor advances the looper's clock so delayed posts run; the sleep lets other threads
        // post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

/** The grid of the home screen's first album. */
fun MainActivity.firstGrid(): RecyclerView =
    (supportFragmentManager.fragments.first() as PhotoListFragment).binding.rvPhoto

/** Starts the launcher and waits until the first album's grid has rows. */
fun launchHome(screen: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MainActivity = screen.get().also {
    waitUntil { it.supportFragmentManager.fragments.isNotEmpty() && it.firstGrid().adapter!!.itemCount > 0 }
}
