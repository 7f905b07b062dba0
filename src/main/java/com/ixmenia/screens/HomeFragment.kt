/*
 * Inflates fragment_home and makes its menu button open the host's drawer; any host other than
 * HomeActivity makes that click throw ClassCastException.
 */
package com.ixmenia.screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixmenia.R
import com.ixmenia.home.HomeActivity

class HomeFragment : Fragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnMenu).setOnClickListener {
            (activity as HomeActivity).openDrawer()
        }
    }
}
