/*
 * Subscribes the device to the app's FCM topic and logs analytics events that carry one string
 * under the key "value", using the App instance as context.
 */
package com.ixnedex.cutehamster.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnedex.cutehamster.App
import com.ixnedex.cutehamster.config.APP_FCM_TOPIC

object FirebaseHelper {
    fun init() {
        FirebaseMessaging.getInstance().subscribeToTopic(APP_FCM_TOPIC)
    }

    fun logging(event: String, value: String) {
        FirebaseAnalytics.getInstance(App.instance()).logEvent(event, Bundle().apply { putString("value", value) })
    }
}
