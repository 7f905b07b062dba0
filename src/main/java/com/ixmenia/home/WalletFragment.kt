/*
 * A Fragment declaring nothing; Home shows it for the wallet tab.
 */
package com.ixmenia.home

import androidx.fragment.app.Fragment

class WalletFragment : Fragment()
