/*
 * A Fragment declaring nothing; Home shows it for the bids tab.
 */
package com.ixmenia.home

import androidx.fragment.app.Fragment

class BidHistoryFragment : Fragment()
