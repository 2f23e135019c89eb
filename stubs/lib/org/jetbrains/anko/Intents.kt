// Stand-in for Anko (not on Maven Central): startActivity with the pairs as the Intent's extras.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import android.os.Parcelable

inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Other types throw ClassCastException here; Anko also takes numbers, booleans,
        // Serializable and arrays.
        if (value is Parcelable) intent.putExtra(key, value) else intent.putExtra(key, value as String?)
    }
    startActivity(intent)
}
