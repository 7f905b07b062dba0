package com.vicky_online_gaming.utilities

import android.app.ProgressDialog
import android.content.Context

/**
 * The progress dialog shown while a backend call runs.
 */
class Waitting(context: Context) {
    private val dialog = ProgressDialog(context).apply {
        setMessage("Please wait...")
        setCancelable(false)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
