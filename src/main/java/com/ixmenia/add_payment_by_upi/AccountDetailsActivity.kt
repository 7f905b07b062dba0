/*
 * Declares nothing beyond AppCompatActivity; the addAccountdetails drawer row starts it.
 */
package com.ixmenia.add_payment_by_upi

import androidx.appcompat.app.AppCompatActivity

class AccountDetailsActivity : AppCompatActivity()
