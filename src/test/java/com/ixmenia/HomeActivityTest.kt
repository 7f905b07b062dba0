/*
 * Drives HomeActivity under Robolectric against AppTest's backend, checking what its startup calls
 * store, where tabs and drawer rows lead, the withdraw popup, the share and update links, and the
 * logout and close-app confirmations. Each test opens Home for a signed-in user, waits until every
 * startup call has landed, then acts through views and reads started intents from the activity's
 * shadow.
 */
package com.ixmenia

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.ixmenia.add_payment_by_upi.AccountDetailsActivity
import com.ixmenia.add_payment_by_upi.AddMoneyActivity
import com.ixmenia.add_payment_by_upi.UpiBackendActivity
import com.ixmenia.add_payment_by_upi.WithdrawviaAccountActivity
import com.ixmenia.home.BidHistoryFragment
import com.ixmenia.home.HomeActivity
import com.ixmenia.home.WalletFragment
import com.ixmenia.login.SignUpActivity
import com.ixmenia.login.StatusActivity
import com.ixmenia.screens.FeedbackAddActivity
import com.ixmenia.screens.GameRateActivity
import com.ixmenia.screens.HistoryGameActivity
import com.ixmenia.screens.HomeFragment
import com.ixmenia.screens.PaymentActivity
import com.ixmenia.screens.ProfileActivity
import com.ixmenia.screens.ResetPINActivity
import com.ixmenia.screens.WebPageActivity
import com.ixmenia.screens.WinHistoryActivity
import com.ixmenia.screens.WithdrawActivity
import com.ixmenia.screens.WithdrawHistoryActivity
import com.ixmenia.utilities.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class HomeActivityTest : AppTest() {
    private lateinit var home: HomeActivity
    /**
     * A getter, so after a second openHome it reads the new Home's drawer binding.
     */
    private val drawer get() = home.binding.rightDrawer

    /** Opens Home for a signed-in user and waits for its background calls. */
    private fun openHome(): HomeActivity {
        // signIn must come before open so Home starts signed in; with no users yet, the user gets
        // id "1".
        signIn()
        home = open(HomeActivity::class.java)
        // Each condition is one startup call's effect; waiting on all of them keeps assertions
        // from racing answers that arrive on other threads.
        idleUntil {
            home.whatappno != "" && home.withdrawmethod != "" && home.layouttype != "" &&
                AppPreference.getPreferenceValueByKey(home, "refer_code") != "" &&
                AppPreference.getPreferenceValueByKey(home, "charturl") != "" && backend.tokens.isNotEmpty()
        }
        return home
    }

    private fun tab(id: Int): Any? {
        // Setting selectedItemId fires the bar's selection listener as a tap would.
        home.binding.bottomNavigationView.selectedItemId = id
        // One idle lets a fragment transaction commit before FrameLayout is read.
        idle()
        return home.supportFragmentManager.findFragmentById(R.id.FrameLayout)
    }

    private fun answer(button: Int) {
        // performClick runs the button's listener; the idle then runs anything it posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
    }

    private fun click(row: View): String? {
        row.performClick()
        // nextStartedActivity pops the intent, so later calls see only newer starts; null means
        // none.
        return startedScreen(home)
    }

    @Test
    fun backgroundCallsStoreLinksReferCodeWhatsAppNumberAndDeviceToken() {
        openHome()
        assertEquals("IX1", AppPreference.getPreferenceValueByKey(home, "refer_code"))
        assertEquals("https://example.com/app", AppPreference.getPreferenceValueByKey(home, "shareurl"))
        assertEquals("https://example.com/update", AppPreference.getPreferenceValueByKey(home, "updateurl"))
        assertEquals("https://example.com/chart", AppPreference.getPreferenceValueByKey(home, "charturl"))
        assertEquals("919800000000", home.whatappno)
        // Home asks for the notification permission and nothing else.
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(home).lastRequestedPermission.requestedPermissions.toList()
        )
        // The token Firebase hands out must reach the backend keyed by the signed-in user's id.
        assertEquals(FirebaseMessaging.getInstance().token.result, backend.tokens["1"])
    }

    @Test
    fun tabsSwapFragmentsOrOpenScreens() {
        // Set before openHome so Home fetches IMPS as its withdraw method.
        backend.setSetting("Withdraw Method", "IMPS")
        openHome()
        // Bids, wallet and home swap the fragment in FrameLayout; withdraw and whatsapp start
        // activities instead.
        assertTrue(tab(R.id.bids) is BidHistoryFragment)
        assertTrue(tab(R.id.wallet) is WalletFragment)
        assertTrue(tab(R.id.home) is HomeFragment)
        tab(R.id.withdraw)
        assertEquals(WithdrawviaAccountActivity::class.java.name, startedScreen(home))
        tab(R.id.whatsapp)
        assertEquals(Chat_Screen_Activity::class.java.name, startedScreen(home))
    }

    @Test
    fun withdrawTabOpensWithdrawActivityForOtherMethods() {
        // The backend keeps its default withdraw method here, which is not IMPS.
        openHome()
        tab(R.id.withdraw)
        assertEquals(WithdrawActivity::class.java.name, startedScreen(home))
    }

    @Test
    fun drawerOpensFromTheMenuButtonShowsTheNameAndEachRowOpensItsScreen() {
        openHome()
        val drawerLayout = home.binding.drawerLayout
        // The menu button belongs to HomeFragment, which calls openDrawer on its host.
        home.findViewById<View>(R.id.btnMenu).performClick()
        // The drawer slides open over several steps, and calling computeScroll is what advances
        // the slide here.
        idleUntil { drawerLayout.computeScroll(); drawerLayout.isDrawerOpen(GravityCompat.START) }
        assertEquals("Asha", drawer.tvUserName.text.toString())
        drawer.closedrawer.performClick()
        idleUntil { drawerLayout.computeScroll(); !drawerLayout.isDrawerVisible(GravityCompat.START) }

        // Each row is clicked with the drawer reopened, then the test waits for the drawer to
        // close, so every row must also close it; two rows lead to ProfileActivity.
        mapOf(
            drawer.feedbackLayout to FeedbackAddActivity::class.java,
            drawer.gameRate to GameRateActivity::class.java,
            drawer.historyLayout to PaymentActivity::class.java,
            drawer.resetPinLayout to ResetPINActivity::class.java,
            drawer.notificationID to RulePageActivity::class.java,
            drawer.withDrawHistorLayout to WithdrawHistoryActivity::class.java,
            drawer.addAccountdetails to AccountDetailsActivity::class.java,
            drawer.helpLayout to StatusActivity::class.java,
            drawer.editprofile to ProfileActivity::class.java,
            drawer.bidHhh to Bid_Activity::class.java,
            drawer.myWiningGameLayout to WinHistoryActivity::class.java,
            drawer.historyGameLayout to HistoryGameActivity::class.java,
            drawer.ivUserProfileLayout to ProfileActivity::class.java,
            drawer.addMoneyLayout to UpiBackendActivity::class.java
        ).forEach { (row, screen) ->
            home.openDrawer()
            assertEquals(screen.name, click(row))
            idleUntil { drawerLayout.computeScroll(); !drawerLayout.isDrawerVisible(GravityCompat.START) }
        }

        // Page rows start WebPageActivity; each expected string joins the title and page extras
        // with a space, e.g. title "How to Play" with page "3".
        mapOf(
            drawer.termsConditionLayout to "Terms & Conditions 2",
            drawer.howToPlayLayout to "How to Play 3",
            drawer.refundPolicyLayout to "Refund Policy 4"
        ).forEach { (row, page) ->
            row.performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(WebPageActivity::class.java.name, intent.component!!.className)
            assertEquals(page, "${intent.getStringExtra("title")} ${intent.getStringExtra("page")}")
        }

        // Change password reuses ResetPINActivity, passing the change_password value that
        // ResetPINActivity compares against, plus the user's id.
        drawer.changePassword.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ResetPINActivity::class.java.name, intent.component!!.className)
        assertEquals("1 change_password", "${intent.getStringExtra("user_id")} ${intent.getStringExtra("change_password")}")
    }

    @Test
    fun addMoneyOpensAddMoneyActivityForLayoutTwo() {
        // Deposit layout "2" moves the add-money row from UpiBackendActivity to AddMoneyActivity.
        backend.setSetting("Deposit Layout", "2")
        openHome()
        assertEquals(AddMoneyActivity::class.java.name, click(drawer.addMoneyLayout))
    }

    @Test
    fun withdrawPopupShowsOnlyTheButtonOfTheBackendsMethod() {
        openHome()
        // Only the button for the method Home fetched at start is visible.
        drawer.withDrawLayout.performClick()
        var popup = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.btnUpi).visibility)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.btnBank).visibility)
        popup.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(popup.isShowing)

        // openHome signs in a second user and builds a new Home, which fetches IMPS.
        backend.setSetting("Withdraw Method", "IMPS")
        openHome()
        drawer.withDrawLayout.performClick()
        popup = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.btnUpi).visibility)
        assertEquals(WithdrawviaAccountActivity::class.java.name, click(popup.findViewById(R.id.btnBank)))
    }

    @Test
    fun shareCarriesTheShareUrlAndReferCodeAndUpdateOpensTheUpdateUrl() {
        openHome()
        // Share starts a chooser around an ACTION_SEND intent whose text must hold both the share
        // URL and the refer code.
        val chooser = shadowOf(home).run { drawer.shareAppEarnLayout.performClick(); nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://example.com/app") && text.contains("IX1"))

        drawer.myUpdateappLayout.performClick()
        // Update starts an intent whose data is the stored update URL.
        assertEquals(Uri.parse("https://example.com/update"), shadowOf(home).nextStartedActivity.data)
    }

    @Test
    fun logoutAsksFirstAndYesClearsTheLoginAndOpensSignUp() {
        openHome()
        drawer.logoutLayout.performClick()
        // No keeps the stored login and starts nothing.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("1", AppPreference.getPreferenceValueByKey(home, "user_id"))
        assertEquals(null, startedScreen(home))

        drawer.logoutLayout.performClick()
        answer(AlertDialog.BUTTON_POSITIVE)
        // Yes clears the stored login and starts sign-up as a new task, as AppPreference.logout
        // does.
        assertEquals("", AppPreference.getPreferenceValueByKey(home, "user_id"))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, intent.component!!.className)
        // The flags must equal exactly these two; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun backAsksBeforeClosingTheApp() {
        openHome()
        // Back shows a Close App confirmation instead of finishing at once.
        home.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Close App", shadowOf(dialog).title)
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }
}
