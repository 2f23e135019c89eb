/*
 * Shows one Photo as a Groupie list row: Groupie inflates item_row_photo, binds it through view
 * binding, loads the thumbnail and forwards taps to the listener.
 */
package com.ixnedex.cutehamster.presentation.main.item

import android.view.View

import com.ixnedex.cutehamster.R
import com.ixnedex.cutehamster.databinding.ItemRowPhotoBinding
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.utils.loadImageFromUrl
import com.xwray.groupie.viewbinding.BindableItem

class PhotoItem(
    val photo: Photo,
    val listener: (Photo) -> Unit
) : BindableItem<ItemRowPhotoBinding>() {

    override fun bind(viewBinding: ItemRowPhotoBinding, position: Int) {
        val ivPhoto = viewBinding.photo
        ivPhoto.loadImageFromUrl(photo.thumbnail)
        // The click handler is reassigned on every bind, so a recycled row reports this item's
        // photo rather than an earlier one.
        viewBinding.root.setOnClickListener {
            listener(photo)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_row_photo
    }

    override fun initializeViewBinding(view: View): ItemRowPhotoBinding {
        return ItemRowPhotoBinding.bind(view)
    }

}
