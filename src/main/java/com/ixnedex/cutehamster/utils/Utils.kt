package com.ixnedex.cutehamster.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.ixnedex.cutehamster.databinding.BindingInflater
import java.lang.reflect.ParameterizedType

/**
 * Clicks counted towards the next interstitial, shared by every screen.
 */
var clickCount = 0

/**
 * The inflater of the binding class named by the type argument of the owner's superclass, as in
 * BaseActivity<ActivityFavoriteBinding>.
 */
@Suppress("UNCHECKED_CAST")
private fun <V : ViewBinding> bindingInflater(owner: Any): BindingInflater<V> {
    // This works only when the owner's direct superclass takes the binding class as its first type
    // argument. Any other shape throws a ClassCastException.
    val type = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    // A null receiver reads the static field, which holds the companion object.
    return type.getField("Companion").get(null) as BindingInflater<V>
}

fun <V : ViewBinding> getBinding(activity: Activity): V = bindingInflater<V>(activity).inflate(activity.layoutInflater)

/**
 * The container supplies layout params, but the view is left unattached, as fragments must return
 * it.
 */
fun <V : ViewBinding> getBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): V =
    bindingInflater<V>(fragment).inflate(inflater, container)

fun ImageView.loadImageFromUrl(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
