// Stand-in for the BeeAdmob ad library (no registry serves it): the ad types it reports.
package com.benkkstudio.beeadmob

enum class AdsType { BANNER, INTERSTITIAL, NATIVE, APP_OPEN, REWARD }
