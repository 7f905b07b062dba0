package com.ixmenia.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmenia.R

/**
 * Reset PIN, or Change Password when the drawer's change-password row opened it.
 */
class ResetPINActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getStringExtra("change_password") == "change_password") {
            setTitle(R.string.change_password)
        }
    }
}
