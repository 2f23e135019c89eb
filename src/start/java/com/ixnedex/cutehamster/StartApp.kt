package com.ixnedex.cutehamster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the app under Robolectric, the Android host here, against the stub
 * server, prints what the home screen shows and draws it into target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        // The host's part that Robolectric leaves out: androidx-startup, for ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixnedex.cutehamster.androidx-startup")
        val home = launchHome()
        val grid = home.firstGrid()
        // Only the image cells are waited on; rows that are not an ImageView are skipped.
        waitUntil { (0 until grid.childCount).mapNotNull { grid.getChildAt(it) as? ImageView }.all { it.drawable != null } }
        val root = home.window.decorView
        println("== home screen ==")
        printTexts(root)
        // The count includes the ad rows as well as the photos.
        println("first album grid: ${grid.adapter!!.itemCount} rows")

        // The bitmap takes the screen's size, 360 by 640 pixels at mdpi.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    private fun printTexts(view: View) {
        // A hidden view hides its whole subtree from the printout.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
