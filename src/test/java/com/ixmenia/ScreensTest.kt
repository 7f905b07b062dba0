/*
 * Opens screens one at a time and checks the title each one shows. The web page screen takes its
 * title from the "title" extra and its body from the backend page named by "page". The PIN screen
 * picks its title from its extras. Every listed plain screen shows its own manifest label in its
 * action bar.
 */
package com.ixmenia

import android.content.Intent
import android.widget.TextView
import com.ixmenia.add_payment_by_upi.AccountDetailsActivity
import com.ixmenia.add_payment_by_upi.AddMoneyActivity
import com.ixmenia.add_payment_by_upi.WithdrawviaAccountActivity
import com.ixmenia.login.StatusActivity
import com.ixmenia.screens.FeedbackAddActivity
import com.ixmenia.screens.GameRateActivity
import com.ixmenia.screens.HistoryGameActivity
import com.ixmenia.screens.PaymentActivity
import com.ixmenia.screens.ProfileActivity
import com.ixmenia.screens.ResetPINActivity
import com.ixmenia.screens.WebPageActivity
import com.ixmenia.screens.WinHistoryActivity
import com.ixmenia.screens.WithdrawActivity
import com.ixmenia.screens.WithdrawHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ScreensTest : AppTest() {
    @Test
    fun webPageShowsItsTitleAndTheBackendsPage() {
        val activity = open(
            WebPageActivity::class.java,
            Intent(context, WebPageActivity::class.java).putExtra("title", "How to Play").putExtra("page", "3")
        )
        assertEquals("How to Play", activity.title)
        val content = activity.findViewById<TextView>(R.id.tvContent)
        // The page body comes from the backend after the screen opens, so the test waits for text
        // before comparing it.
        idleUntil { content.text.isNotEmpty() }
        assertEquals("Pick a game, choose your numbers and place a bid.", content.text.toString().trim())
    }

    @Test
    fun resetPinIsTitledByItsExtras() {
        val intent = Intent(context, ResetPINActivity::class.java)
        assertEquals("Reset PIN", open(ResetPINActivity::class.java, intent).title)
        // The same intent is reused; with these two extras added, the screen is expected to say
        // Change Password instead of Reset PIN.
        intent.putExtra("user_id", "1").putExtra("change_password", "change_password")
        assertEquals("Change Password", open(ResetPINActivity::class.java, intent).title)
    }

    @Test
    fun plainScreensOpenTitledByTheirLabels() {
        listOf(
            Bid_Activity::class.java, Chat_Screen_Activity::class.java, WithdrawNewActivity::class.java,
            StatusActivity::class.java, AccountDetailsActivity::class.java, AddMoneyActivity::class.java,
            WithdrawviaAccountActivity::class.java, FeedbackAddActivity::class.java,
            GameRateActivity::class.java, HistoryGameActivity::class.java, PaymentActivity::class.java,
            ProfileActivity::class.java, WinHistoryActivity::class.java, WithdrawActivity::class.java,
            WithdrawHistoryActivity::class.java
        ).forEach { screen ->
            val activity = open(screen)
            // ActivityInfo.loadLabel falls back to the application's label when the activity
            // declares none, so the check against app_name below proves that each screen has a
            // label of its own.
            val label = context.packageManager.getActivityInfo(activity.componentName, 0)
                .loadLabel(context.packageManager)
            // The !! fails the test for any screen that has no action bar.
            assertEquals(label, activity.supportActionBar!!.title)
            assertNotEquals(context.getString(R.string.app_name), label)
        }
    }
}
