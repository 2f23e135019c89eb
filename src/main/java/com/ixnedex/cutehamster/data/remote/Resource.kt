package com.ixnedex.cutehamster.data.remote

/**
 * PhotoViewModel sets data only with SUCCESS. LOADING and ERROR leave it null.
 */
enum class Status { SUCCESS, ERROR, LOADING }

/**
 * A request's state, with its data once it has succeeded.
 */
data class Resource<out T>(val status: Status, val data: T? = null)
