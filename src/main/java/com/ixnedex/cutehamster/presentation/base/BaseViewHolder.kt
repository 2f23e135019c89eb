/*
 * A RecyclerView holder whose item view is the root of the binding it keeps.
 */
package com.ixnedex.cutehamster.presentation.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
