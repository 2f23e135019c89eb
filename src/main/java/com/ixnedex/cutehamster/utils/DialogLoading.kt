/*
 * A non-cancellable progress dialog that starts with the loading string; show(msg) swaps the
 * message before showing.
 */
package com.ixnedex.cutehamster.utils

import android.app.ProgressDialog
import android.content.Context
import com.ixnedex.cutehamster.R

/**
 * The loading dialog shown before an interstitial.
 */
class DialogLoading(context: Context) : ProgressDialog(context) {
    init {
        setMessage(context.getString(R.string.loading))
        setCancelable(false)
    }

    fun show(msg: String) {
        setMessage(msg)
        show()
    }
}
