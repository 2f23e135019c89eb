/*
 * Backs the photo screens. getPhotoNew fetches one page of an album on the io scheduler and
 * returns a new LiveData that starts at LOADING and then moves to SUCCESS with the photos or to
 * ERROR. The favourite calls go straight to FavoriteStore on the caller's thread. Each
 * subscription is added to BaseViewModel's compositeDisposable.
 */
package com.ixnedex.cutehamster.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixnedex.cutehamster.config.INIT_JUMLAH_PHOTO_PER_ALBUM
import com.ixnedex.cutehamster.config.JUMLAH_PHOTO_PER_ALBUM
import com.ixnedex.cutehamster.data.local.FavoriteStore
import com.ixnedex.cutehamster.data.remote.AlbumService
import com.ixnedex.cutehamster.data.remote.Resource
import com.ixnedex.cutehamster.data.remote.Status
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.presentation.base.BaseViewModel
import com.ixnedex.cutehamster.presentation.state.UiState
import com.ixnedex.cutehamster.utils.rx.SchedulerProvider
import com.ixnedex.cutehamster.utils.rx.with
import timber.log.Timber

class PhotoViewModel(
    private val albumService: AlbumService,
    private val favoriteStore: FavoriteStore,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val favPhotos: MutableLiveData<UiState<List<Photo>>> by lazy {
        MutableLiveData()
    }

    /**
     * Kept per view model instance, so its first getPhotoNew call uses the initial count. The flag
     * is cleared before the request, so even if the first request fails, the next one asks
     * JUMLAH_PHOTO_PER_ALBUM.
     */
    private var firstRequest = true

    /**
     * The list's first request asks INIT_JUMLAH_PHOTO_PER_ALBUM photos, every later one
     * JUMLAH_PHOTO_PER_ALBUM.
     */
    fun getPhotoNew(name: String): LiveData<Resource<List<Photo>>> {
        val limit = if (firstRequest) INIT_JUMLAH_PHOTO_PER_ALBUM else JUMLAH_PHOTO_PER_ALBUM
        firstRequest = false
        // Each call makes its own LiveData, so a caller must observe the returned one; a LiveData
        // from an earlier page is never updated again.
        val photos = MutableLiveData(Resource<List<Photo>>(Status.LOADING))
        compositeDisposable.add(
            albumService.getPhotos(name, limit)
                .with(schedulerProvider)
                .subscribe({
                    photos.value = Resource(Status.SUCCESS, it)
                }, {
                    // The error is logged through onError, and the LiveData then moves to ERROR
                    // with no data.
                    onError(it)
                    photos.value = Resource(Status.ERROR)
                })
        )
        return photos
    }

    fun findFavPhotos() {
        // Reads and parses the stored JSON synchronously on the calling thread.
        favPhotos.value = UiState.Success(favoriteStore.findAll())
    }

    fun isFavorite(photo: Photo) = favoriteStore.contains(photo)

    fun toggleFavorite(photo: Photo) = favoriteStore.toggle(photo)

    override fun onError(error: Throwable) {
        Timber.e(error)
    }
}
