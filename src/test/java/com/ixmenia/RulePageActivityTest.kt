/*
 * Checks the bonus rules screen against the test backend. With the backend up, three cards appear,
 * and the test checks their titles, the first card's bullet lines and which descriptions show.
 * With the backend stopped, no card appears. The back arrow must finish the activity.
 */
package com.ixmenia

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RulePageActivityTest : AppTest() {
    @Test
    fun showsTheThreeBonusCardsInOrderAndBackCloses() {
        val activity = open(RulePageActivity::class.java)
        val sections = activity.findViewById<LinearLayout>(R.id.containerSections)
        // The cards only arrive after the backend answers, so the test waits for all three before
        // reading them.
        idleUntil { sections.childCount == 3 }
        val cards = (0 until 3).map { sections.getChildAt(it) }
        assertEquals(
            listOf("Welcome Bonus", "Weekly Loss Bonus", "Referral Bonus"),
            cards.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        )
        assertEquals(
            listOf("•  5% extra on your first deposit", "•  Credited to your wallet at once"),
            texts(cards[0].findViewById(R.id.containerDetails))
        )
        val descriptions = cards.map { it.findViewById<TextView>(R.id.tvDescription) }
        // Only the third card, the referral one, shows its description; the first two hide theirs.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), descriptions.map { it.visibility })
        assertEquals("Invite friends with your refer code.", descriptions[2].text.toString())

        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedCallAddsNoCard() {
        backend.stop()
        val activity = open(RulePageActivity::class.java)
        settle()
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.containerSections).childCount)
    }
}
