/*
 * Declares one call that loads an AdsJsonResponse from a URL as an RxJava Single.
 */
package com.ixnedex.cutehamster.domain.repository

import com.ixnedex.cutehamster.data.remote.response.AdsJsonResponse
import io.reactivex.Single

interface AdsJsonRepository {
    fun getAdsJson(url: String): Single<AdsJsonResponse>
}
