package com.ixnedex.cutehamster.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * One photo of the album service: the full image URL, the thumbnail URL and the album name.
 */
data class Photo(
    val path: String? = null,
    val thumbnail: String? = null,
    val album: String? = null
) : Parcelable {

    /**
     * The fields must be read in the order writeToParcel writes them: path, thumbnail, album.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(thumbnail)
        parcel.writeString(album)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR so that Photo has the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel) = Photo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
    }
}
