package com.ixnedex.cutehamster.data.remote.response

/**
 * The remote ads JSON config; the keys are the field names.
 */
data class AdsJsonResponse(
    val username: String,
    val album: List<String>,
    val admobBannerId: String,
    val admobInterstitialId: String,
    val admobNativeId: String,
    val interstitialInverval: Int,
    val initJumlahPhoto: Int
)
