/*
 * Exercises the UPI deposit screen against the test backend. The screen loads its wallet, minimum,
 * payment setting and bonus list. Pay checks the amount, asks the backend for a deposit and starts
 * the UPI intent it returns. The test then plays the UPI app by sending back a "response" extra.
 * Success leads to verification, which marks the deposit paid and grows the wallet. Other answers
 * leave deposits pending, and payment setting 4 first asks for a UTR.
 */
package com.ixmenia

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.ixmenia.add_payment_by_upi.UpiBackendActivity
import com.ixmenia.adapters.AddPaymentHistoryAdapter
import com.ixmenia.utilities.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URI

class UpiBackendActivityTest : AppTest() {
    private lateinit var screen: UpiBackendActivity
    /**
     * This is a getter, not a stored value, so after a second openScreen reassigns screen, binding
     * belongs to the new activity.
     */
    private val binding get() = screen.binding

    /** Opens the deposit screen and waits for its wallet, minimum, payment setting and list. */
    private fun openScreen(): UpiBackendActivity {
        screen = open(UpiBackendActivity::class.java)
        // Each of these values arrives from the backend after the screen opens, and the amount
        // checks and the UTR dialog need them loaded.
        idleUntil {
            screen.minDepositAmount > 0 && binding.walletAmount.text.isNotEmpty() &&
                binding.containerSections.childCount > 0 && screen.setting != ""
        }
        settle()
        return screen
    }

    private fun pay(amount: String) {
        binding.amountField.setText(amount)
        binding.pay.performClick()
        idle()
    }

    /** Pays, and answers as a UPI app would with its "response" extra, once beforeAnswer has run. */
    private fun payAndAnswer(amount: String, response: String, beforeAnswer: () -> Unit = {}) {
        pay(amount)
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val upi = shadowOf(screen).nextStartedActivityForResult.intent
        assertTrue(upi.dataString, upi.dataString!!.startsWith("upi://pay?") && upi.dataString!!.contains("am=$amount"))
        beforeAnswer()
        shadowOf(screen).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("response", response))
        idle()
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun showsHeaderWalletMinimumBonusAndFillsAmounts() {
        signIn()
        openScreen()
        assertEquals("Add Payment", binding.tvHeader.text.toString())
        assertEquals("₹0", binding.walletAmount.text.toString())
        assertTrue(binding.minimun.text.toString(), binding.minimun.text.contains("100"))
        assertEquals(listOf("Welcome Bonus"), texts(binding.containerSections).take(1))
        assertEquals(View.GONE, binding.rvlist.visibility)
        assertEquals(View.GONE, binding.tvAddAmountText.visibility)
        binding.materialButton3.performClick()
        assertEquals("500", binding.amountField.text.toString())
    }

    @Test
    fun payWaitsUntilTheMinimumHasLoaded() {
        signIn()
        // Stopped before the screen opens, so the minimum cannot load.
        backend.stop()
        screen = open(UpiBackendActivity::class.java)
        settle()
        pay("200")
        assertEquals("Fetching minimum deposit limit... Please wait", ShadowToast.getTextOfLatestToast())
        // A new backend on the port the app already uses, read back from ixmenia.api.url. It
        // starts with no users, so signIn runs again.
        backend = Backend(URI(System.getProperty("ixmenia.api.url")).port).also { it.start() }
        signIn()
        pay("200")
        // The test expects the minimum, 100, to load after this second pay.
        idleUntil { screen.minDepositAmount == 100 }
    }

    @Test
    fun aPaymentThatCannotStartSaysSo() {
        signIn()
        openScreen()
        shadowOf(context).checkActivities(true)
        pay("200")
        idleUntil { texts(binding.mainLayout.rootView).contains("Payment could not be started") }
        // With no users, the backend answers payment/add with "No such user", and the screen must
        // show that message.
        backend.users.clear()
        pay("200")
        idleUntil { texts(binding.mainLayout.rootView).contains("No such user") }
    }

    @Test
    fun aFailedVerificationSaysSo() {
        signIn()
        openScreen()
        // The backend stops after the UPI intent is out but before the result returns, so no
        // verification call can be answered.
        payAndAnswer("200", "Status=SUCCESS") { backend.stop() }
        idleUntil { texts(binding.mainLayout.rootView).contains("Payment verification failed") }
    }

    @Test
    fun badAmountsGiveTheirToastAndCreateNothing() {
        signIn()
        openScreen()
        mapOf(
            "" to "Please enter a valid amount",
            "12a" to "Please enter numbers only",
            "99" to "Minimum Amount should be ₹100 or more"
        ).forEach { (amount, toast) ->
            pay(amount)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // No amount may reach the backend: deposits stays empty and no UPI intent is started.
        settle()
        assertTrue(backend.deposits.isEmpty())
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
    }

    @Test
    fun successVerifiesTheDepositShowsSuccessAndTheWalletGrows() {
        val user = signIn()
        openScreen()
        // This is the first deposit, numbered deposits.size + 1 = 1, hence INV00001. Verification
        // adds 200 to the starting wallet of 0.
        payAndAnswer("200", "txnId=T1&Status=SUCCESS")
        assertEquals("", binding.amountField.text.toString())
        assertEquals("INV00001", AppPreference.getPreferenceValueByKey(screen, "invoice"))
        idleUntil { dialogTexts().contains("Payment Successful") }
        assertTrue(texts(binding.mainLayout.rootView).contains("Payment Successful"))
        assertEquals("200", user.wallet_amount)
        // The screen is expected to finish some time after the success dialog; repeated idling
        // lets that delayed work run.
        repeat(500) { idle() }
        assertTrue(screen.isFinishing)

        openScreen()
        assertEquals("₹200", binding.walletAmount.text.toString())
        assertEquals(View.VISIBLE, binding.rvlist.visibility)
        val adapter = binding.rvlist.adapter as AddPaymentHistoryAdapter
        // Creates and binds the first history row directly, so its texts can be read without
        // laying out the RecyclerView.
        val row = adapter.createViewHolder(binding.rvlist, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(listOf("₹200", "Invoice: INV00001", "paid"), texts(row.itemView).take(3))
    }

    @Test
    fun paymentSettingFourAsksForTheUtrFirst() {
        // Set before the screen opens, since openScreen waits for the screen to load its payment
        // setting.
        backend.setSetting("Payment Setting", "4")
        signIn()
        openScreen()
        payAndAnswer("150", "Status=SUCCESS")
        val dialog = ShadowDialog.getLatestDialog()
        val utr = dialog.findViewById<EditText>(R.id.userutrno)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(utr.error.isNotEmpty())
        utr.setText("12345")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        settle()
        // A five-digit UTR is not verified, so the deposit stays pending. The twelve-digit one
        // below gets it paid and is stored as utrno.
        assertEquals("pending", backend.deposits[0].status)
        utr.setText("123456789012")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { backend.deposits[0].status == "paid" }
        assertEquals("123456789012", backend.deposits[0].utrno)
    }

    @Test
    fun failureOrAnyOtherAnswerShowsTheFailedDialogAndVerifiesNothing() {
        signIn()
        openScreen()
        payAndAnswer("300", "Status=FAILURE")
        assertTrue(dialogTexts().contains("Payment Failed"))
        assertTrue(texts(binding.mainLayout.rootView).contains("Payment Failed"))
        payAndAnswer("300", "Status=SUBMITTED")
        assertTrue(texts(binding.mainLayout.rootView).contains("Payment Cancelled"))
        settle()
        // Each pay created its own deposit through payment/add, and neither answer was a success,
        // so neither was verified.
        assertEquals(listOf("pending", "pending"), backend.deposits.map { it.status })
    }
}
