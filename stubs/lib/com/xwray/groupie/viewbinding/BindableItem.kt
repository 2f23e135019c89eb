// Stand-in for Groupie's view-binding item (not on Maven Central): the members a row implements.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BindableItem<T : ViewBinding> {
    abstract fun bind(viewBinding: T, position: Int)
    abstract fun getLayout(): Int
    abstract fun initializeViewBinding(view: View): T
}
