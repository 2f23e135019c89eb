/*
 * Holds the rows in data and routes RecyclerView's callbacks to the subclass. getItemViewType asks
 * setViewType, onCreateViewHolder picks a holder from viewHolder's list by type number, and
 * onBindViewHolder hands the item and the holder's type to convert.
 */
package com.ixnedex.cutehamster.presentation.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [data] with several view types: viewHolder lists one holder per
 * view type, in the order of their numbers.
 */
abstract class BaseMultipleAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: ArrayList<T> = arrayListOf()

    abstract fun viewHolder(parent: ViewGroup): ArrayList<RecyclerView.ViewHolder>

    abstract fun setViewType(position: Int): Int

    abstract fun convert(viewHolder: RecyclerView.ViewHolder, item: T, position: Int, viewType: Int)

    fun setupData(newData: ArrayList<T>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addMoreData(moreData: ArrayList<T>) {
        val start = data.size
        data.addAll(moreData)
        notifyItemRangeInserted(start, moreData.size)
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = setViewType(position)

    /**
     * viewHolder builds every holder on each call and only the one at index viewType is kept; a
     * type number outside the list throws IndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolder(parent)[viewType]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        convert(holder, data[position], position, holder.itemViewType)
}
