/*
 * Each binding class wraps an inflated layout's root and looks up its views by id once, when it is
 * built. Its companion object extends BindingInflater, which pairs the layout resource with the
 * class's private constructor. Code that knows only the binding class, such as bindingInflater in
 * Utils, can read the static Companion field and inflate the right layout. The result comes back
 * as a ready binding.
 */
package com.ixnedex.cutehamster.databinding

// The view binding classes of the layouts, as the Android build generates them: root, one field
// per view id, and inflate and bind on the class.

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import com.ixnedex.cutehamster.R

/**
 * Keeps the layout id together with the constructor reference that turns the inflated root into a
 * binding; bind is public, so an existing view can also be wrapped without inflating.
 */
open class BindingInflater<B : ViewBinding>(private val layout: Int, val bind: (View) -> B) {
    /**
     * The layout is inflated against the parent with attachToRoot false, so the root gets the
     * parent's layout params but is not added; it is added by hand only when attachToParent is
     * true and a parent was given, and then handed to bind.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): B =
        bind(inflater.inflate(layout, parent, false).also { if (attachToParent) parent?.addView(it) })
}

/**
 * The private constructor leaves the companion's inflate and bind as the only ways to build one.
 */
class ActivityFavoriteBinding private constructor(private val rootView: View) : ViewBinding {
    val btnBack: Button = rootView.findViewById(R.id.btnBack)
    val txtEmpty: TextView = rootView.findViewById(R.id.txtEmpty)
    val rvPhoto: RecyclerView = rootView.findViewById(R.id.rvPhoto)
    override fun getRoot() = rootView

    /**
     * The constructor reference passes the root view straight in, so every field lookup runs
     * inside bind.
     */
    companion object : BindingInflater<ActivityFavoriteBinding>(R.layout.activity_favorite, ::ActivityFavoriteBinding)
}

class ActivityMainBinding private constructor(private val rootView: View) : ViewBinding {
    val btnFavorite: Button = rootView.findViewById(R.id.btnFavorite)
    val btnPrivacy: Button = rootView.findViewById(R.id.btnPrivacy)
    val viewPager: ViewPager = rootView.findViewById(R.id.viewPager)
    val bannerContainer: FrameLayout = rootView.findViewById(R.id.bannerContainer)
    override fun getRoot() = rootView

    companion object : BindingInflater<ActivityMainBinding>(R.layout.activity_main, ::ActivityMainBinding)
}

class ActivityPhotoViewBinding private constructor(private val rootView: View) : ViewBinding {
    val txtAlbum: TextView = rootView.findViewById(R.id.txtAlbum)
    val container: FrameLayout = rootView.findViewById(R.id.container)
    val btnFavorite: Button = rootView.findViewById(R.id.btnFavorite)
    val bannerContainer: FrameLayout = rootView.findViewById(R.id.bannerContainer)
    override fun getRoot() = rootView

    companion object : BindingInflater<ActivityPhotoViewBinding>(R.layout.activity_photo_view, ::ActivityPhotoViewBinding)
}

class FragmentPhotoListBinding private constructor(private val rootView: View) : ViewBinding {
    val rvPhoto: RecyclerView = rootView.findViewById(R.id.rvPhoto)
    val spinKit: ProgressBar = rootView.findViewById(R.id.spinKit)
    override fun getRoot() = rootView

    companion object : BindingInflater<FragmentPhotoListBinding>(R.layout.fragment_photo_list, ::FragmentPhotoListBinding)
}

class FragmentPhotoViewBinding private constructor(private val rootView: View) : ViewBinding {
    val containerPhoto: FrameLayout = rootView.findViewById(R.id.containerPhoto)
    val imgPhoto: ImageView = rootView.findViewById(R.id.imgPhoto)
    val cardLoading: ProgressBar = rootView.findViewById(R.id.cardLoading)
    override fun getRoot() = rootView

    companion object : BindingInflater<FragmentPhotoViewBinding>(R.layout.fragment_photo_view, ::FragmentPhotoViewBinding)
}

class ItemRowPhotoBinding private constructor(private val rootView: View) : ViewBinding {
    val photo: ImageView = rootView.findViewById(R.id.photo)
    override fun getRoot() = rootView

    companion object : BindingInflater<ItemRowPhotoBinding>(R.layout.item_row_photo, ::ItemRowPhotoBinding)
}

class ItemRowNativeAdBinding private constructor(private val rootView: View) : ViewBinding {
    val nativeView: FrameLayout = rootView.findViewById(R.id.nativeView)
    override fun getRoot() = rootView

    companion object : BindingInflater<ItemRowNativeAdBinding>(R.layout.item_row_native_ad, ::ItemRowNativeAdBinding)
}
