/*
 * Fetches the ads configuration from a fixed URL, copies its values into global config fields, and
 * publishes the outcome to adsJson as a UiState. The request goes through the scheduler provider
 * and is added to the inherited compositeDisposable.
 */
package com.ixnedex.cutehamster.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ixnedex.cutehamster.config.AdsUtils
import com.ixnedex.cutehamster.config.ALBUM
import com.ixnedex.cutehamster.config.INIT_JUMLAH_PHOTO_PER_ALBUM
import com.ixnedex.cutehamster.config.USERNAME
import com.ixnedex.cutehamster.data.remote.response.AdsJsonResponse
import com.ixnedex.cutehamster.domain.repository.AdsJsonRepository
import com.ixnedex.cutehamster.presentation.base.BaseViewModel
import com.ixnedex.cutehamster.presentation.state.UiState
import com.ixnedex.cutehamster.utils.rx.with
import com.ixnedex.cutehamster.utils.rx.SchedulerProvider

class AdsJsonViewModel(
    private val adsJsonRepository: AdsJsonRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val adsJson: MutableLiveData<UiState<AdsJsonResponse>> by lazy {
        MutableLiveData()
    }

    /**
     * callback runs after either outcome, so callers continue even when the fetch fails.
     */
    fun getAdsJson(callback: () -> Unit) {
        compositeDisposable.add(
            adsJsonRepository.getAdsJson(AdsUtils.ADS_JSON_URL)
                .with(schedulerProvider)
                .subscribe({
                    // The globals are updated before Success is posted, so observers of adsJson
                    // already see the new values.
                    setConfig(it)
                    adsJson.value = UiState.Success(it)
                    callback()
                }, {
                    onError(it)
                    callback()
                })
        )
    }

    override fun onError(error: Throwable) {
        adsJson.value = UiState.Error(error)
    }

    private fun setConfig(config: AdsJsonResponse) {
        USERNAME = config.username
        ALBUM = config.album
        AdsUtils.bannerId = config.admobBannerId
        AdsUtils.interstitialId = config.admobInterstitialId
        AdsUtils.nativeId = config.admobNativeId
        AdsUtils.interstitialInterval = config.interstitialInverval
        // Zero keeps the current INIT_JUMLAH_PHOTO_PER_ALBUM, while 12 would replace it.
        if (config.initJumlahPhoto != 0) {
            INIT_JUMLAH_PHOTO_PER_ALBUM = config.initJumlahPhoto
        }

    }
}
