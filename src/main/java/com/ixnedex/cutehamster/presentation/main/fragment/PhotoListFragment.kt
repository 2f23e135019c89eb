/*
 * Shows a two-column, endlessly scrolling grid of photos for one album, fetched page by page
 * through PhotoViewModel. The album name comes from the fragment arguments. onViewCreated sets up
 * the list and asks for the first page. Later pages are requested from the scroll listener. The
 * isLoading flag and currentPage are shared between the observer and the scroll listener. Each
 * page of results is padded with native ad placeholders before it reaches the adapter, and tapping
 * a photo opens PhotoViewActivity.
 */
package com.ixnedex.cutehamster.presentation.main.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixnedex.cutehamster.R
import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.data.remote.Status
import com.ixnedex.cutehamster.databinding.FragmentPhotoListBinding
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.adapter.AdapterImage
import com.ixnedex.cutehamster.presentation.adapter.BaseFragment
import com.ixnedex.cutehamster.presentation.main.PhotoViewActivity
import com.ixnedex.cutehamster.presentation.viewmodel.PhotoViewModel
import com.ixnedex.cutehamster.utils.EndlessRecyclerViewScrollListener
import com.ixnedex.cutehamster.utils.ItemOffsetDecoration
import com.ixnedex.cutehamster.utils.gone
import com.ixnedex.cutehamster.utils.visible
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bundle key under which newInstance stores the album and onStarted reads it back.
 */
private const val ARG_ALBUM = "album"

class PhotoListFragment : BaseFragment<FragmentPhotoListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(album: String) =
            PhotoListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ALBUM, album)
                }
            }
    }

    /**
     * Album name taken from the arguments; while it is null, loadImage does nothing.
     */
    private var album: String? = null
    /**
     * Last page requested; it starts at 0, so the first request uses page 1.
     */
    private var currentPage = 0
    private val vm: PhotoViewModel by viewModel()
    private val adapterItem = AdapterImage()
    /**
     * Stays true until the first response arrives, and is true again while a request is pending,
     * so the scroll listener cannot start a second request at the same time.
     */
    private var isLoading = true

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        arguments?.let {
            album = it.getString(ARG_ALBUM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRv()
        loadImage(true)
    }

    /**
     * Each call asks for the next page and observes a new result stream bound to the view
     * lifecycle. The key is the album name followed by the page number, so album "cats" and page 2
     * give "cats2". first is true only for the initial call, which replaces the adapter contents
     * instead of appending to them.
     */
    private fun loadImage(first: Boolean) {
        album?.let {album ->
            vm.getPhotoNew(album + getPage()).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { photos -> populateData(photos, first) }
                        binding.spinKit.gone()
                        isLoading = false
                    }
                    Status.LOADING -> {
                        isLoading = true
                    }
                    Status.ERROR -> {
                        isLoading = false
                    }
                }
            }
        }

    }

    /**
     * Pre-increments, so it advances the page and returns the new value in one step: 0 becomes 1
     * on the first call.
     */
    private fun getPage() : Int {
        return ++currentPage
    }

    // Inserts a native ad placeholder before every tenth photo when a native ad id is set.
    private fun getChunkedList(data: List<Photo>): List<Photo> {
        // With a native id set, 25 photos give 27 items: placeholders land at output positions 10
        // and 21, in front of input indices 10 and 20, and index 0 never gets one.
        val items: MutableList<Photo> = mutableListOf()

        for (i in data.indices) {
            if (AdsUtils.nativeId.isNotEmpty() && (i % 10 == 0) && i != 0) items.add(Photo(thumbnail = "native"))
            items.add(data[i])
        }
        return items
    }

    private fun setupRv() {
        adapterItem.apply {
            // Clicks first go through showInterstitialRandom, and the viewer activity opens in its
            // callback with the clicked photo and the album name as extras.
            setOnClickListener {
                showInterstitialRandom {
                    requireActivity().startActivity<PhotoViewActivity>("photo" to it, "album" to album)
                }
            }
        }

        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvPhoto.apply {
            adapterItem.setHasStableIds(false)

            layoutManager = gridLayoutManager
            // Lets the layout manager move items between the two columns to close gaps left by
            // items of different heights.
            gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

            addItemDecoration(ItemOffsetDecoration(context, R.dimen.grid_margin))
            itemAnimator = null
            adapter = adapterItem

            addOnScrollListener(object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Does nothing while a request is in flight; otherwise it shows the spinner
                    // and requests the next page after a 2000 ms delay on the current thread's
                    // looper.
                    if (!isLoading) {
                        binding.spinKit.visible()
                        Looper.myLooper()?.let { looper ->
                            Handler(looper).postDelayed({
                                // The view may be gone by now, when the screen was left during the delay.
                                if (view == null) return@postDelayed
                                loadImage(false)
                                binding.spinKit.gone()
                            }, 2000)
                        }
                    }
                }
            })
        }
    }


    private fun populateData(data: List<Photo>, first: Boolean) {
        // Each batch is chunked on its own, so placeholder positions restart at index 0 of every
        // page instead of following the combined list.
        if (first) adapterItem.setupData(ArrayList(getChunkedList(data)))
        else {
            adapterItem.addMoreData(ArrayList(getChunkedList(data)))
        }
    }

}
