/*
 * No members of its own; Home's whatsapp tab starts it.
 */
package com.ixmenia

import androidx.appcompat.app.AppCompatActivity

class Chat_Screen_Activity : AppCompatActivity()
