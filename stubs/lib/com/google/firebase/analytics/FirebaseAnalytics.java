// Stand-in for Firebase Analytics (not on Maven Central): each event goes to logcat under the tag
// "FirebaseAnalytics" instead of the Firebase servers.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        // A new object each call, unlike Firebase's single instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
