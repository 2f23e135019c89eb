package com.ixnedex.cutehamster.presentation.main

import android.os.Bundle
import com.benkkstudio.beeadmob.BeeAdmob
import com.ixnedex.cutehamster.R
import com.ixnedex.cutehamster.config.ENABLE_BANNER_DETAIL
import com.ixnedex.cutehamster.databinding.ActivityPhotoViewBinding
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.base.BaseActivity
import com.ixnedex.cutehamster.presentation.main.fragment.PhotoViewFragment
import com.ixnedex.cutehamster.presentation.viewmodel.PhotoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Shows the photo of the extra "photo" under the name of the extra "album", with a button that
 * adds it to the favourites or removes it.
 */
class PhotoViewActivity : BaseActivity<ActivityPhotoViewBinding>() {

    private val photoVM by lazy { getViewModel<PhotoViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val album = intent.getStringExtra("album")
        // The album extra replaces the photo's own album, so a favourite saved here carries this
        // screen's album. A missing photo extra throws.
        val photo: Photo = intent.getParcelableExtra<Photo>("photo")!!.copy(album = album)
        binding.txtAlbum.text = album
        // After recreation the fragment manager restores the fragment, so it is not built again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PhotoViewFragment.newInstance(photo))
                .commit()
        }
        binding.btnFavorite.setOnClickListener {
            photoVM.toggleFavorite(photo)
            // The button is redrawn from the store, not flipped, so it always matches what was
            // saved.
            showFavorite(photo)
        }
        showFavorite(photo)
        if (ENABLE_BANNER_DETAIL) BeeAdmob.showBanner(binding.bannerContainer)
    }

    /** The button's word and colour tell whether it adds the photo or removes it. */
    private fun showFavorite(photo: Photo) {
        // This reads the whole store on every call.
        val saved = photoVM.isFavorite(photo)
        binding.btnFavorite.setText(if (saved) R.string.remove_favorite else R.string.add_favorite)
        binding.btnFavorite.setBackgroundColor(getColor(if (saved) R.color.favorite_saved else R.color.favorite_add))
    }
}
