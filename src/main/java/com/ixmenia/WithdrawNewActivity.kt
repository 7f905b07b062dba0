/*
 * An AppCompatActivity that declares no members of its own.
 */
package com.ixmenia

import androidx.appcompat.app.AppCompatActivity

class WithdrawNewActivity : AppCompatActivity()
