package com.ixnedex.cutehamster.data.remote

import android.net.Uri
import com.google.gson.Gson
import com.ixnedex.cutehamster.config.ALBUM_SERVICE_URL
import com.ixnedex.cutehamster.config.USERNAME
import com.ixnedex.cutehamster.domain.Photo
import io.reactivex.Single
import java.net.URL

class AlbumService {
    /**
     * Asks the album service for [limit] photos of [name], the album name with the page number
     * appended; it answers a JSON array of photos.
     */
    fun getPhotos(name: String, limit: Int): Single<List<Photo>> = Single.fromCallable {
        // Uri.encode keeps a name with spaces or slashes as one path segment, as in
        // funny%20hamster.
        val json = URL("$ALBUM_SERVICE_URL$USERNAME/${Uri.encode(name)}?limit=$limit").readText()
        // The answer is parsed on the same blocking call. Which thread runs it is left to the
        // subscriber.
        Gson().fromJson(json, Array<Photo>::class.java).toList()
    }
}
