package com.ixnedex.cutehamster.presentation.main

import android.os.Bundle
import com.ixnedex.cutehamster.R
import com.ixnedex.cutehamster.databinding.ActivityPhotoViewBinding
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.base.BaseActivity
import com.ixnedex.cutehamster.presentation.main.fragment.PhotoViewFragment

/**
 * Shows the photo of the extra "photo" under the name of the extra "album".
 */
class PhotoViewActivity : BaseActivity<ActivityPhotoViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photo: Photo = intent.getParcelableExtra("photo")!!
        binding.txtAlbum.text = intent.getStringExtra("album")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PhotoViewFragment.newInstance(photo))
                .commit()
        }
    }
}
