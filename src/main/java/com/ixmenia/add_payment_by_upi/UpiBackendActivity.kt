/*
 * Runs a wallet top-up screen that sends an amount to a backend, opens the returned payment link
 * in an external UPI app, then asks the backend to confirm the payment. onCreate loads the
 * balance, deposit history, referral card, note text, a stored payment setting and the minimum
 * deposit, each through its own request. Tapping pay checks the amount against minDepositAmount,
 * then getUpiIdApi saves the invoice and order numbers in AppPreference and launches the link
 * through upiPaymentLauncher. The launcher result reaches handleUpiPaymentResult, which either
 * asks for a UTR or calls verifypayment, and verifypayment reads the saved invoice and order
 * numbers back.
 */
package com.ixmenia.add_payment_by_upi

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixmenia.R
import com.ixmenia.RulePageActivity
import com.ixmenia.adapters.AddPaymentHistoryAdapter
import com.ixmenia.databinding.ActivityUpiBackendBinding
import com.ixmenia.network.APIClient
import com.ixmenia.utilities.AppDelegate
import com.ixmenia.utilities.AppPreference
import com.ixmenia.view_model.UsersViewModel
import com.vicky_online_gaming.utilities.Waitting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity holding the add-money flow; the network calls run in lifecycleScope on the main
 * dispatcher, so their callbacks can touch binding directly.
 */
class UpiBackendActivity : AppCompatActivity() {
    lateinit var binding:ActivityUpiBackendBinding
    /**
     * Stays 0 until getSetWalletData succeeds; the pay button treats any value of 0 or below as
     * not loaded yet.
     */
    var minDepositAmount: Int = 0
    private lateinit var usersViewModel: UsersViewModel
    lateinit var waitting: Waitting
    /**
     * Holds the payment setting value; it is overwritten from the network in paymentsettingvalue
     * and again from preferences in handleUpiPaymentResult.
     */
    var setting=""
    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires; results with codes other than OK or CANCELED are
     * ignored.
     */
    private val upiPaymentLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == RESULT_OK || result.resultCode == RESULT_CANCELED) {
                // A missing intent or missing "response" extra becomes "nothing", which matches
                // neither keyword and so is handled as a cancellation.
                val responseText = result.data?.getStringExtra("response") ?: "nothing"
                handleUpiPaymentResult(responseText)
            }
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upi_backend)
        waitting = Waitting(this)
        binding.tvHeader.text="Add Payment"
        usersViewModel = UsersViewModel(application)
        binding.ivBack.setOnClickListener {
            finish()
        }

        setStatusBarColor(window,ContextCompat.getColor(this, R.color.colorPrimary))

        paymentsettingvalue()
        getReferralData()
        binding.rulePageId.setOnClickListener {
            val intent= Intent(this,RulePageActivity::class.java)
            startActivity(intent)
        }


        binding.pay.setOnClickListener {
            val enteredAmountText = binding.amountField.text.toString().trim()

            if (enteredAmountText.isEmpty()) {
                Toast.makeText(this, "Please enter a valid amount", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val enteredAmount = enteredAmountText.toIntOrNull()
            if (enteredAmount == null) {
                Toast.makeText(this, "Please enter numbers only", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // A zero limit means the minimum-deposit request has not finished or failed; the
            // request is retried and the user has to tap pay again once it returns.
            if (minDepositAmount<= 0) {
                getSetWalletData()
                Toast.makeText(this, "Fetching minimum deposit limit... Please wait", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Example: with a limit of 100, an entry of "50" parses to 50 and is rejected, while
            // "100" passes; "abc" already stopped earlier because toIntOrNull returned null.
            if (enteredAmount < minDepositAmount) {
                Toast.makeText(
                    this,
                    "Minimum Amount should be ₹$minDepositAmount or more",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            getUpiIdApi()
            // Safe to call again because getReferralData clears containerSections before adding
            // the card, so sections are not duplicated.
            getReferralData()
        }



        binding.materialButton1.setOnClickListener {
            binding.amountField.setText("100")
            binding.amountField.setSelection(binding.amountField.text.length)
        }
        binding.materialButton2.setOnClickListener {
            binding.amountField.setText("200")
            binding.amountField.setSelection(binding.amountField.text.length)
        }
        binding.materialButton3.setOnClickListener {
            binding.amountField.setText("500")
            binding.amountField.setSelection(binding.amountField.text.length)
        }
        binding.materialButton4.setOnClickListener {
            binding.amountField.setText("1000")
            binding.amountField.setSelection(binding.amountField.text.length)
        }

        getWalletAmount()
        getMarque()
        paymentList()
        getSetWalletData()
    }

    private fun getReferralData() {
        val param=HashMap<String,Any>()
        param["user_id"]="2"
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().ReferralGET(param).await()
                if (response != null && response.success) {
                    // Only the welcome bonus plan is rendered, with its title and detail lines and
                    // no description.
                    val setting = response.params.referral_setting
                    binding.containerSections.removeAllViews()
                    addSection(setting.welcome_bonus_plan.title, description = null, setting.welcome_bonus_plan.details)

                } else {
                    println("API failed: ${response?.msg}")
                }
            } catch (e: Exception) {
                println("API error: ${e.message}")
            }
        }
    }

    /**
     * Inflates one card with attachToRoot false and adds it to containerSections itself; each
     * detail string becomes its own TextView prefixed with a bullet.
     */
    internal fun addSection(title: String, description: String?, details: List<String>) {
        val inflater = LayoutInflater.from(this)
        val cardView = inflater.inflate(R.layout.card_section, binding.containerSections, false)

        val tvTitle = cardView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = cardView.findViewById<TextView>(R.id.tvDescription)
        val detailContainer = cardView.findViewById<LinearLayout>(R.id.containerDetails)

        tvTitle.text = title
        // A null or empty description hides the description view instead of leaving a blank line
        // in the card.
        if (description.isNullOrEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }
        for (detail in details) {
            val tvDetail = inflater.inflate(R.layout.item_detail, detailContainer, false) as TextView
            tvDetail.text = "• $detail"
            detailContainer.addView(tvDetail)
        }
        binding.containerSections.addView(cardView)
    }
    private fun getWalletAmount(){
        val map=HashMap<String,Any>()
        // Requires a stored user_id; the !! throws if the preference is absent.
        map["user_id"]=AppPreference.getPreferenceValueByKey(this, "user_id")!!
        usersViewModel.profile(map).observe(this, Observer {
            if(it!=null)
            {
                if (it.success)
                {

                    // The balance label is only updated on a successful response; failures leave
                    // the previous text in place.
                    binding.walletAmount.text="₹"+it.params.userdata.wallet_amount
                }
            }
        })
    }
    private fun getMarque(){
        val param=HashMap<String,Any>()
        param["setting_id"]="21"
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().marqueText(param).await()
                if (response == null) {


                } else {
                    if (response.success) {
                        val setting = response.params.setting
                        // Writes the same minimun label as getSetWalletData, so whichever of the
                        // two responses arrives last decides the note shown.
                        binding.minimun.text="(Note : Minimum add amount INR ${setting.setting_value})"

                    } else {
                        println(response.msg)
                    }
                }
            } catch (e: Exception) {
                println(e.message)
            }
        }
    }
    /**
     * Shows the waiting dialog, then hides it in every branch of the observer, including a null
     * result, so the dialog does not stay up after a response.
     */
    private fun paymentList(){
        waitting.show()
        val map=HashMap<String,Any>()
        map["user_id"]=AppPreference.getPreferenceValueByKey(this, "user_id")!!
        usersViewModel.paymentAddList(map).observe(this, Observer {
            if(it!=null)
            {
                waitting.dismiss()
                if (it.success)
                {
                    // An empty history hides both the heading and the list rather than showing an
                    // empty RecyclerView.
                    if (it.params.size > 0){
                        binding.tvAddAmountText.visibility= View.VISIBLE
                        binding.rvlist.visibility= View.VISIBLE
                        binding.rvlist.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        binding.rvlist.adapter=AddPaymentHistoryAdapter(this,it.params)
                        waitting.dismiss()
                    }
                    else{
                        binding.tvAddAmountText.visibility= View.GONE
                        binding.rvlist.visibility= View.GONE
                        waitting.dismiss()
                    }
                }
                else {
                    waitting.dismiss()

                }

            }
            else {
                waitting.dismiss()

            }
        })
    }
    private fun getUpiIdApi() {
        waitting.show()
        val map = HashMap<String, Any>()
        map["user_id"] = AppPreference.getPreferenceValueByKey(this, "user_id")!!
        // Sends the raw trimmed text, which the pay handler has already checked parses to an
        // integer at or above the minimum.
        map["amount"] = binding.amountField.text.toString().trim()

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().addpaymentviaBackend(map).await()

                if (response != null && response.success) {
                    waitting.dismiss()

                    // The returned intent string is parsed as a URI and opened with ACTION_VIEW,
                    // so whichever installed app handles that link performs the payment.
                    val upiId = response.params.payment.intent
                    val invoice = response.params.returnvalue.invoice_no
                    // Invoice and order numbers are kept in preferences because verifypayment
                    // reads them back only after the external app returns.
                    AppPreference.savePreference(this@UpiBackendActivity, "invoice", invoice)
                    AppPreference.savePreference(this@UpiBackendActivity, "orderid", response.params.returnvalue.order_no)
                    // The field is cleared before leaving for the payment app, so the same amount
                    // is not resubmitted by accident.
                    binding.amountField.setText("")
                    initiateUpiPayment(upiId)
                } else {
                    waitting.dismiss()
                    AppDelegate.showSnackBarOnError(binding.mainLayout, response?.msg ?: "Payment could not be started", this@UpiBackendActivity)
                }

            } catch (e: Exception) {
                waitting.dismiss()
                AppDelegate.showSnackBarOnError(binding.mainLayout, "Payment could not be started", this@UpiBackendActivity)
            }
        }
    }

    /**
     * Precondition: getUpiIdApi must have saved "invoice" and "orderid" first; the !! calls throw
     * if either is missing. An empty utr is sent when no UTR dialog was shown.
     */
    private fun verifypayment(utr:String) {
        waitting.show()
        val map = HashMap<String, Any>()
        map["user_id"] = AppPreference.getPreferenceValueByKey(this, "user_id")!!
        map["invoice_no"] = AppPreference.getPreferenceValueByKey(this, "invoice")!!
        map["order_no"] = AppPreference.getPreferenceValueByKey(this, "orderid")!!
        map["utrno"] = utr


        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().verifypaymentapi(map).await()

                if (response != null && response.success) {
                    waitting.dismiss()
                    AppDelegate.showSnackBarOnSuccess(
                        binding.mainLayout,
                        "Payment Successful",
                        this@UpiBackendActivity
                    )
                    // The success dialog closes this activity after five seconds, so nothing else
                    // runs here after a verified payment.
                    showSuccessDialog( )
                } else {
                    waitting.dismiss()
                    AppDelegate.showSnackBarOnError(binding.mainLayout, response?.msg ?: "Payment verification failed", this@UpiBackendActivity)

                }

            } catch (e: Exception) {
                waitting.dismiss()
                AppDelegate.showSnackBarOnError(binding.mainLayout, "Payment verification failed", this@UpiBackendActivity)

            }
        }
    }
    private fun paymentsettingvalue(){
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().getpaymentsetting().await()
                if (response.success) {
                    // Saved under "setting_payment" so handleUpiPaymentResult can read it from
                    // preferences after the external app returns.
                    setting = response.params.setting.setting_value
                    AppPreference.savePreference(this@UpiBackendActivity, "setting_payment", setting)
                }

            } catch (e: Exception) {
                waitting.dismiss()


            }
        }
    }

    internal fun initiateUpiPayment(upiId: String ){
        val uri=Uri.parse(upiId)
        val upiPayIntent=Intent(Intent.ACTION_VIEW,uri)
        upiPaymentLauncher.launch(upiPayIntent)
    }

    /**
     * SUCCESS is tested before FAILURE, so a response containing both words counts as success;
     * matching is case-insensitive and by substring.
     */
    private fun handleUpiPaymentResult(responseText: String) {

        when {
            responseText.contains("SUCCESS", ignoreCase = true) -> {
                // If the setting was never saved, toString on the null value yields "null", which
                // is not "4", so verifypayment runs with an empty UTR.
                setting= AppPreference.getPreferenceValueByKey(this, "setting_payment").toString()
                // Only the stored value "4" routes through the manual UTR entry before
                // verification.
                if (setting=="4"){
                    showUTRDialog()
                }
                else{
                    verifypayment("")
                }


            }
            responseText.contains("FAILURE", ignoreCase = true) -> {
                AppDelegate.showSnackBarOnError(binding.mainLayout,"Payment Failed",this)
                showFailedDialog()
            }
            else -> {
                AppDelegate.showSnackBarOnError(binding.mainLayout,"Payment Cancelled",this)
                showFailedDialog()
            }
        }
    }

    /**
     * Non-cancelable dialog that dismisses itself after 5000 ms and then leaves the screen.
     */
    internal fun showSuccessDialog() {
        val dialog = Dialog(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_success, null)
        dialog.setContentView(dialogView)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()

        dialogView.postDelayed({
            dialog.dismiss()
            onBackPressed()
            finish()

        }, 5000)
    }
    /**
     * Failure and cancellation both end here; the dialog dismisses itself after 5000 ms and the
     * user stays on this screen to try again.
     */
    private fun showFailedDialog() {
        val dialog = Dialog(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_failed, null)
        dialog.setContentView(dialogView)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
        dialogView.postDelayed({
            dialog.dismiss()

        }, 5000)
    }
    /**
     * The dialog cannot be cancelled, so the only way out is a valid UTR, which starts
     * verifypayment and closes the dialog.
     */
    private fun showUTRDialog() {
        val dialog = Dialog(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_utr_entry, null)
        dialog.setContentView(dialogView)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        val etUTR = dialogView.findViewById<EditText>(R.id.userutrno)
        val btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            val utr = etUTR.text.toString().trim()
            // Example: an 11-character entry such as "12345678901" shows the field error, while 12
            // or more characters after trimming are accepted.
            if (utr.isNotEmpty() && utr.length>=12) {
                verifypayment(utr)
                dialog.dismiss()
            } else {
                etUTR.error = "UTR No. must be entered and be at least 12 characters long"
            }
        }
        dialog.show()
    }
    /**
     * Finds the first setting whose key contains "Minimum Deposit" in any case; for a value of
     * "250" the limit becomes 250, while a missing entry or a non-numeric value gives 100.
     */
    private fun getSetWalletData() {
        val param=HashMap<String,Any>()

        param["setting_id"]="19"

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().popupApi(param).await()

                if (response != null && response.success) {
                    // Extract min deposit safely
                    val settings = response.params.setting
                    val minDeposit = settings.firstOrNull {
                        it.setting_key.contains("Minimum Deposit", ignoreCase = true)
                    }
                   minDepositAmount = minDeposit?.setting_value?.toIntOrNull() ?: 100 // fallback to 100

                    // Refreshes the note so the displayed minimum matches the value the pay button
                    // enforces.
                    binding.minimun.text = "(Note: Minimum add amount ₹${minDepositAmount})"


                } else {
                    println("Popup API failed: ${response?.msg}")
                }

            } catch (e: Exception) {
                println("Popup API error: ${e.message}")
            }
        }
    }
    // Call API whenever the activity comes back to foreground
    override fun onResume() {
        // On first launch this runs right after onCreate, so the balance is requested again then
        // as well as on every later return to the screen.
        getWalletAmount()
        super.onResume()
    }
    /**
     * On API 35 and above, the decor view's top padding is set to the status bar inset so content
     * starts below the bar, and the insets are returned unconsumed; older versions set the status
     * bar color directly.
     */
    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // New Edge-to-Edge API (Android 15+)
            window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                val systemBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
                v.setBackgroundColor(R.color.colorPrimary)
                v.setBackgroundResource(R.color.colorPrimary)
                v.setPadding(0, systemBarInsets.top, 0, 0)
                insets
            }
        } else {
            // For Android 14 and below
            window.statusBarColor = color
        }
    }
}
