/*
 * Downloads the ads JSON config from the given URL when subscribed and parses it with Gson into
 * AdsJsonResponse; a failed read or parse errors the Single.
 */
package com.ixnedex.cutehamster.data.repository

import com.google.gson.Gson
import com.ixnedex.cutehamster.data.remote.response.AdsJsonResponse
import com.ixnedex.cutehamster.domain.repository.AdsJsonRepository
import io.reactivex.Single
import java.net.URL

class AdsJsonRepositoryImpl : AdsJsonRepository {
    override fun getAdsJson(url: String): Single<AdsJsonResponse> = Single.fromCallable {
        Gson().fromJson(URL(url).readText(), AdsJsonResponse::class.java)
    }
}
