/*
 * No members of its own; a Home drawer row starts it.
 */
package com.ixmenia

import androidx.appcompat.app.AppCompatActivity

class Bid_Activity : AppCompatActivity()
