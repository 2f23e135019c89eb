/*
 * Supplies the ad unit ids and the interstitial interval that App passes to BeeAdmob through
 * setAdsUnit, plus the openId that AdmobOpenAdsManager loads; the ids are var, so they can be
 * reassigned at runtime.
 */
package com.ixnedex.cutehamster.config

import com.benkkstudio.beeadmob.BeeAdmobAdsUnit

/**
 * id adsType -> bisa diset manual di field
 * */
object AdsUtils: BeeAdmobAdsUnit() {
    override var bannerId: String = "YOUR_BANNER_AD_UNIT_ID"
    override var interstitialId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    override var nativeId: String = "/6499/example/natxxxive"
    override var openId: String = "ca-app-pub-3940256099942544/92573959xx21"
    override var interstitialInterval: Int = 3
    var ADS_JSON_URL: String = "json url here"

    const val LOADING_INTER_TIMER: Int = 2000
}
