/*
 * Holds a screen state as one of loading, success with data, or failure.
 */
package com.ixnedex.cutehamster.presentation.state

sealed class UiState<out T> {
    data class Loading<out T>(val isLoading: Boolean = true) : UiState<T>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error<out T>(val throwable: Throwable) : UiState<T>()
}
