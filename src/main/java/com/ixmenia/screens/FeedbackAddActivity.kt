/*
 * Declares nothing itself; the feedbackLayout drawer row starts it.
 */
package com.ixmenia.screens

import androidx.appcompat.app.AppCompatActivity

class FeedbackAddActivity : AppCompatActivity()
