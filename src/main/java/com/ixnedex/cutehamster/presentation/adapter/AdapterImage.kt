/*
 * Shows Photo items in a RecyclerView and swaps in a native ad for any item whose thumbnail is
 * exactly "native". setViewType and convert both test that marker, so each row's view type matches
 * the holder convert casts it to. Taps on photo rows go to one optional callback.
 */
package com.ixnedex.cutehamster.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.benkkstudio.beeadmob.BeeAdmob
import com.ixnedex.cutehamster.databinding.ItemRowNativeAdBinding
import com.ixnedex.cutehamster.databinding.ItemRowPhotoBinding
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.base.BaseMultipleAdapter
import com.ixnedex.cutehamster.presentation.base.BaseViewHolder
import com.ixnedex.cutehamster.utils.loadImageFromUrl

class AdapterImage : BaseMultipleAdapter<Photo>() {

    /**
     * Stays null until setOnClickListener is called, so taps are ignored until then; a later call
     * replaces the earlier callback.
     */
    private var callback: ((Photo) -> Unit)? = null

    fun setOnClickListener(newCallback: (Photo) -> Unit) {
        callback = newCallback
    }

    companion object {
        const val VIEW_ITEM = 0
        const val VIEW_NATIVE = 1
    }

    /**
     * Holders are listed photo first, then native ad, the same order as VIEW_ITEM (0) and
     * VIEW_NATIVE (1).
     */
    override fun viewHolder(parent: ViewGroup): ArrayList<RecyclerView.ViewHolder> {
        return arrayListOf(
            MainViewHolder(ItemRowPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)),
            NativeAdmobViewHolder(ItemRowNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        )
    }

    override fun setViewType(position: Int): Int {
        return if (data[position].thumbnail ==  "native"){
            VIEW_NATIVE
        }else{
            VIEW_ITEM
        }
    }

    override fun convert(viewHolder: RecyclerView.ViewHolder, item: Photo, position: Int, viewType: Int) {
        // Same test as setViewType, so the cast below matches the holder created for this row's
        // type.
        if (item.thumbnail == "native") {
            (viewHolder as NativeAdmobViewHolder).binding.let { binding ->
                BeeAdmob.showNative(binding.nativeView)
            }
        } else {
            (viewHolder as MainViewHolder).binding.let { binding ->
                binding.photo.loadImageFromUrl(item.thumbnail)
                // Set again on every bind, replacing the listener from the row's previous item, so
                // a tap reports the item now shown.
                binding.root.setOnClickListener{
                    callback?.invoke(item)
                }
            }
        }
    }

    inner class MainViewHolder(binding: ItemRowPhotoBinding) : BaseViewHolder<ItemRowPhotoBinding>(binding)
    inner class NativeAdmobViewHolder(binding: ItemRowNativeAdBinding) : BaseViewHolder<ItemRowNativeAdBinding>(binding)
}
