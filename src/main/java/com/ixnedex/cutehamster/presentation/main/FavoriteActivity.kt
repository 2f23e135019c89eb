/*
 * Shows the photos reported by favPhotos in a two-column staggered grid and opens a tapped photo
 * in PhotoViewActivity, sometimes after an interstitial. The state is observed first and then
 * requested; only Success changes the screen.
 */
package com.ixnedex.cutehamster.presentation.main

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixnedex.cutehamster.R
import com.ixnedex.cutehamster.databinding.ActivityFavoriteBinding
import com.ixnedex.cutehamster.presentation.adapter.AdapterImage
import com.ixnedex.cutehamster.presentation.base.BaseActivity
import com.ixnedex.cutehamster.presentation.state.UiState
import com.ixnedex.cutehamster.presentation.viewmodel.PhotoViewModel
import com.ixnedex.cutehamster.utils.ItemOffsetDecoration
import com.ixnedex.cutehamster.utils.gone
import com.ixnedex.cutehamster.utils.visible
import android.os.Bundle
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FavoriteActivity : BaseActivity<ActivityFavoriteBinding>() {

    /**
     * Resolved through Koin on first use, which happens in onCreate.
     */
    private val photoVM by lazy { getViewModel<PhotoViewModel>() }
    private val adapterImage = AdapterImage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initRv()
        binding.btnBack.setOnClickListener { onBackPressed() }

        photoVM.favPhotos.observe(this, { state ->
            when (state) {
                is UiState.Loading -> {

                }
                is UiState.Success -> {
                    // The list is cleared in both branches; an empty result then shows the empty
                    // text instead of setting data.
                    adapterImage.data.clear()
                    if (state.data.isEmpty()) {
                        binding.txtEmpty.visible()
                    } else {
                        binding.txtEmpty.gone()
                        // A copy is handed over, so the adapter never holds the state's own list.
                        adapterImage.setupData(ArrayList(state.data))
                    }
                }
                is UiState.Error -> {

                }
            }
        })
        // Requested after the observer is attached, so the result reaches the observer registered
        // above.
        photoVM.findFavPhotos()
    }

    private fun initRv() {
        adapterImage.setOnClickListener { photo ->
            showInterstitialRandom {
                // The photo and its album are passed as extras under the keys photo and album.
                startActivity<PhotoViewActivity>("photo" to photo, "album" to photo.album)
            }
        }
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvPhoto.apply {
            this.layoutManager = layoutManager
            // Lets the layout move items between columns to close gaps left by items of differing
            // heights.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            addItemDecoration(ItemOffsetDecoration(context, R.dimen.grid_margin))
            itemAnimator = null
            adapter = adapterImage
        }
    }
}
