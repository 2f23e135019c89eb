/*
 * Base for view models that keep Rx subscriptions in compositeDisposable, which is disposed when
 * the view model is cleared, and that handle failures in onError.
 */
package com.ixnedex.cutehamster.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        if (Timber.treeCount() > 0) Timber.d("vm cleared")
        compositeDisposable.dispose()
    }

    abstract fun onError(error: Throwable)
}
