// Stand-in for the BeeAdmob ad library (no registry serves it): the ad unit ids an app sets.
package com.benkkstudio.beeadmob

open class BeeAdmobAdsUnit {
    open var bannerId: String = ""
    open var interstitialId: String = ""
    open var nativeId: String = ""
    open var openId: String = ""
    open var interstitialInterval: Int = 0
}
