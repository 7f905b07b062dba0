/*
 * Declares nothing itself; the helpLayout drawer row starts it.
 */
package com.ixmenia.login

import androidx.appcompat.app.AppCompatActivity

class StatusActivity : AppCompatActivity()
