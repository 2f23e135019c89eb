package com.ixnedex.cutehamster.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import java.lang.reflect.ParameterizedType

/**
 * Clicks counted towards the next interstitial, shared by every screen.
 */
var clickCount = 0

/**
 * The binding class named by the type argument of the owner's superclass, as in
 * BaseActivity<ActivityFavoriteBinding>.
 */
private fun bindingClass(owner: Any) =
    (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> getBinding(activity: Activity): V =
    bindingClass(activity).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, activity.layoutInflater) as V

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> getBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): V =
    bindingClass(fragment).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, container, false) as V

fun ImageView.loadImageFromUrl(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
