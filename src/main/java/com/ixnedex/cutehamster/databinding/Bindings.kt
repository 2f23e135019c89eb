package com.ixnedex.cutehamster.databinding

// The view binding classes of the layouts, written as the Android build generates them: root,
// one field per view id, inflate and bind.

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixnedex.cutehamster.R

private fun LayoutInflater.inflateLayout(layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflate(layout, parent, false).also { if (attachToParent) parent?.addView(it) }

class ActivityFavoriteBinding private constructor(private val rootView: View) : ViewBinding {
    val btnBack: Button = rootView.findViewById(R.id.btnBack)
    val txtEmpty: TextView = rootView.findViewById(R.id.txtEmpty)
    val rvPhoto: RecyclerView = rootView.findViewById(R.id.rvPhoto)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflateLayout(R.layout.activity_favorite, parent, attachToParent))
        @JvmStatic fun bind(view: View) = ActivityFavoriteBinding(view)
    }
}

class ActivityPhotoViewBinding private constructor(private val rootView: View) : ViewBinding {
    val txtAlbum: TextView = rootView.findViewById(R.id.txtAlbum)
    val container: FrameLayout = rootView.findViewById(R.id.container)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflateLayout(R.layout.activity_photo_view, parent, attachToParent))
        @JvmStatic fun bind(view: View) = ActivityPhotoViewBinding(view)
    }
}

class FragmentPhotoListBinding private constructor(private val rootView: View) : ViewBinding {
    val rvPhoto: RecyclerView = rootView.findViewById(R.id.rvPhoto)
    val spinKit: ProgressBar = rootView.findViewById(R.id.spinKit)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflateLayout(R.layout.fragment_photo_list, parent, attachToParent))
        @JvmStatic fun bind(view: View) = FragmentPhotoListBinding(view)
    }
}

class FragmentPhotoViewBinding private constructor(private val rootView: View) : ViewBinding {
    val containerPhoto: FrameLayout = rootView.findViewById(R.id.containerPhoto)
    val imgPhoto: ImageView = rootView.findViewById(R.id.imgPhoto)
    val cardLoading: ProgressBar = rootView.findViewById(R.id.cardLoading)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflateLayout(R.layout.fragment_photo_view, parent, attachToParent))
        @JvmStatic fun bind(view: View) = FragmentPhotoViewBinding(view)
    }
}

class ItemRowPhotoBinding private constructor(private val rootView: View) : ViewBinding {
    val photo: ImageView = rootView.findViewById(R.id.photo)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflateLayout(R.layout.item_row_photo, parent, attachToParent))
        @JvmStatic fun bind(view: View) = ItemRowPhotoBinding(view)
    }
}

class ItemRowNativeAdBinding private constructor(private val rootView: View) : ViewBinding {
    val nativeView: FrameLayout = rootView.findViewById(R.id.nativeView)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflateLayout(R.layout.item_row_native_ad, parent, attachToParent))
        @JvmStatic fun bind(view: View) = ItemRowNativeAdBinding(view)
    }
}
