// Stand-in for Firebase Cloud Messaging (not on Maven Central): there is no message server, so a
// topic subscription is only logged.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    /**
     * Returns nothing; Firebase returns a Task.
     */
    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to " + topic);
    }
}
