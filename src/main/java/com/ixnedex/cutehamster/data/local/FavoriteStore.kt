package com.ixnedex.cutehamster.data.local

import android.content.Context
import com.google.gson.Gson
import com.ixnedex.cutehamster.domain.Photo

/**
 * The favourite photos, kept as a JSON list in SharedPreferences so they survive restarts.
 */
class FavoriteStore(context: Context) {
    private val prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE)

    /**
     * A missing key reads as "[]", so a fresh store gives an empty list. Every call parses the
     * stored JSON again.
     */
    fun findAll(): List<Photo> = Gson().fromJson(prefs.getString(KEY, "[]"), Array<Photo>::class.java).toList()

    fun contains(photo: Photo) = findAll().any { it.path == photo.path }

    /** Adds the photo, or removes it when it is there already. */
    fun toggle(photo: Photo) {
        val all = findAll()
        val rest = all.filter { it.path != photo.path }
        // A shorter rest means the path was already saved, so every entry with it is dropped.
        // Otherwise the photo is appended.
        prefs.edit().putString(KEY, Gson().toJson(if (rest.size < all.size) rest else all + photo)).apply()
    }

    companion object {
        private const val KEY = "photos"
    }
}
