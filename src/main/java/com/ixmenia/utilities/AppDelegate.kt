/*
 * UI helpers shared across screens: a short toast, a share chooser whose text comes from two
 * stored preferences, and long snackbars tinted by outcome. Both snackbar variants resolve their
 * colour from resources and go through the private showSnackBar.
 */
package com.ixmenia.utilities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ixmenia.R

object AppDelegate {
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Shares the stored share URL with the user's refer code. */
    fun shareApp(context: Context) {
        val url = AppPreference.getPreferenceValueByKey(context, "shareurl")
        val referCode = AppPreference.getPreferenceValueByKey(context, "refer_code")
        // A plain-text ACTION_SEND carries the URL and the code on separate lines.
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Download the app: $url\nUse my refer code: $referCode")
        // createChooser makes the system show the app picker every time instead of using a
        // remembered default.
        context.startActivity(Intent.createChooser(share, "Share via"))
    }

    fun showSnackBarOnSuccess(view: View, msg: String, context: Context) {
        showSnackBar(view, msg, ContextCompat.getColor(context, R.color.success))
    }

    fun showSnackBarOnError(view: View, msg: String, context: Context) {
        showSnackBar(view, msg, ContextCompat.getColor(context, R.color.error))
    }

    private fun showSnackBar(view: View, msg: String, color: Int) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).setBackgroundTint(color).show()
    }
}
