package com.ixnedex.cutehamster.config

/**
 * usernamae dan album tentukan pada initial dibawah
 * jumlah photo perAlbum tentukan pada initial dibawah
 * init pertama kalii
 * */

const val ENABLE_BANNER_HOME = true
const val ENABLE_BANNER_DETAIL = true
const val INTERSTITIAL_LOADING_TIME = 1000



/**
 * Topic the app subscribes to for FCM messages.
 */
const val APP_FCM_TOPIC = "sampleuser_topic"

var USERNAME = "sampleuser"
/**
 * Album service: photos are asked as <ALBUM_SERVICE_URL><USERNAME>/<album><page>?limit=<n>.
 */
var ALBUM_SERVICE_URL: String = "album service url here"
var ALBUM = listOf("cute hamster wallpaper")

const val SHOW_PRIVACY_POLICY = true
const val PRIVACY_POLICY_URL = "https://privacy.example/sampleuser/privacy.html"


/**
 * Photos per album on later loads; the first load uses INIT_JUMLAH_PHOTO_PER_ALBUM (100) instead.
 */
var JUMLAH_PHOTO_PER_ALBUM = 50
var INIT_JUMLAH_PHOTO_PER_ALBUM = 100
