package com.ixnedex.cutehamster.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once the last visible item comes within a few rows of the end of the list,
 * then waits until the list has grown before it asks again.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: StaggeredGridLayoutManager
) : RecyclerView.OnScrollListener() {
    /**
     * The threshold counts items, five rows' worth. With 2 spans it is 10.
     */
    private val visibleThreshold = 5 * layoutManager.spanCount
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * It starts as loading, so the first scroll only records the current count.
     */
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // There is one position per span, and the largest is the furthest item shown.
        val lastVisibleItem = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 2 spans and 20 items, last visible 11 gives 11 + 10 > 20, so it loads.
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
