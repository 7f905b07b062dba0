package com.ixmenia.utilities

import android.content.Context
import android.content.Intent
import com.ixmenia.login.SignUpActivity

/**
 * The app's stored values, kept as strings in one SharedPreferences file.
 */
object AppPreference {
    private fun preferences(context: Context) =
        context.getSharedPreferences("ixmenia", Context.MODE_PRIVATE)

    /** An unset key reads "". */
    fun getPreferenceValueByKey(context: Context, key: String): String? =
        preferences(context).getString(key, "")

    fun savePreference(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    /** Forgets the stored login and starts sign-up as a new task. */
    fun logout(context: Context) {
        preferences(context).edit().clear().apply()
        context.startActivity(
            Intent(context, SignUpActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
