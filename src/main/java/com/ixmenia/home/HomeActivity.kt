/*
 * The activity is the signed-in home screen. A bottom navigation bar swaps fragments into one
 * container or opens other screens, and a side drawer links to many secondary screens. On creation
 * it loads the home fragment, styles the status bar, registers the device for push messages and
 * starts several background requests, whose results go into fields and shared preferences. The
 * add-money and withdraw drawer entries get click handlers only after their request succeeds, so
 * where they lead depends on server settings. Back press closes the drawer first and otherwise
 * asks before exiting.
 */
package com.ixmenia.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.ixmenia.Bid_Activity
import com.ixmenia.Chat_Screen_Activity
import com.ixmenia.R
import com.ixmenia.RulePageActivity
import com.ixmenia.WithdrawNewActivity
import com.ixmenia.add_payment_by_upi.AccountDetailsActivity
import com.ixmenia.add_payment_by_upi.AddMoneyActivity
import com.ixmenia.add_payment_by_upi.UpiBackendActivity
import com.ixmenia.add_payment_by_upi.WithdrawviaAccountActivity
import com.ixmenia.databinding.ActivityHomeBinding
import com.ixmenia.login.StatusActivity
import com.ixmenia.network.APIClient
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
import com.ixmenia.utilities.AppDelegate
import com.ixmenia.utilities.AppPreference
import com.ixmenia.view_model.GameViewModel
import com.ixmenia.view_model.UsersViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityHomeBinding
    private lateinit var gameViewModel: GameViewModel
    private lateinit var usersViewModel: UsersViewModel
    /**
     * Holds the "layout" value from the setting_id 6 reply, or empty until that request succeeds;
     * the value "2" routes add money to AddMoneyActivity.
     */
    var layouttype = ""
    /**
     * Filled from the first entry of the setting_id 10 reply; stays empty if that request fails.
     */
    var whatappno = ""
    /**
     * Empty until getwithdrawmethod succeeds, and while empty the withdraw tab falls through to
     * WithdrawActivity.
     */
    var withdrawmethod = ""

    // The result of the notification permission request is not used
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        }

    private val PERMISSION_REQUEST_CODE = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any later step, because every one of them reaches views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // The item is selected before the listener is attached below, so no callback fires here,
        // and the home fragment is added explicitly on the next line.
        binding.bottomNavigationView.selectedItemId = R.id.home
        replaceFragment(HomeFragment())
        binding.rightDrawer.tvUserName.text = "${AppPreference.getPreferenceValueByKey(this@HomeActivity, "name")}"

        // Translucent status must be cleared and bar backgrounds enabled for statusBarColor to
        // take effect; the light-status-bar flag then draws dark icons on that color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Runs before the nav listener exists, but a tap on withdraw before the reply arrives
        // still sees the empty method.
        getwithdrawmethod()

        // Returning true for every item marks the tapped item as selected, even withdraw and
        // whatsapp, which open an activity instead of changing the fragment.
        binding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {

                R.id.bids -> {
                    replaceFragment(BidHistoryFragment())
                }

                R.id.wallet -> {
                    replaceFragment(WalletFragment())
                }

                R.id.home -> {
                    replaceFragment(HomeFragment())
                }

                R.id.withdraw -> {
                    withdrawactivity()
                }

                R.id.whatsapp -> {
                    whatsappopen()
                }
            }
            return@setOnItemSelectedListener true
        }

        // Push registration runs before init, but both only start asynchronous work, so neither
        // waits on the other.
        notifyGet()
        init()
    }

    /**
     * Fades the item from opaque to invisible in 700 ms and then back, repeating forever until the
     * view's animation is cleared; it returns quietly if no view has that id.
     */
    private fun blinkBottomNavItem(bottomNav: BottomNavigationView, itemId: Int) {
        val menuItemView = bottomNav.findViewById<View>(itemId) ?: return

        // set blinking alpha animation
        val blink = AlphaAnimation(1f, 0f).apply {
            duration = 700       // speed
            repeatMode = AlphaAnimation.REVERSE
            repeatCount = AlphaAnimation.INFINITE
        }

        menuItemView.startAnimation(blink)
    }

    /**
     * The transaction is not added to the back stack, so back press never restores an earlier
     * fragment; onBackPressed handles back instead.
     */
    fun replaceFragment(fragment: Fragment){
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.FrameLayout, fragment)
        fragmentTransaction.commit()
    }

    /**
     * The four requests are independent and may finish in any order; only getlayoutApi is repeated
     * later in onResume.
     */
    private fun init() {
        askNotificationPermission()

        getProfile()
        getlayoutApi()  // for deposit
        getextradetails() //here all links fetch
        getSettingByID()  //get whatsapp no

        // Each drawer entry closes the drawer before starting its screen, so the drawer is already
        // shut when the user returns.
        binding.rightDrawer.feedbackLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, FeedbackAddActivity::class.java))
        }

        binding.rightDrawer.gameRate.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, GameRateActivity::class.java))
        }

        binding.rightDrawer.historyLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, PaymentActivity::class.java))
        }

        binding.rightDrawer.resetPinLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, ResetPINActivity::class.java))
        }

        binding.rightDrawer.notificationID.setOnClickListener {
            closeDrawer()
            val intent = Intent(this, RulePageActivity::class.java)
            startActivity(intent)
        }

        binding.rightDrawer.withDrawHistorLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, WithdrawHistoryActivity::class.java))
        }

        binding.rightDrawer.shareAppEarnLayout.setOnClickListener {
            closeDrawer()
            AppDelegate.shareApp(this)
        }

        binding.rightDrawer.addAccountdetails.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, AccountDetailsActivity::class.java))
        }

        binding.rightDrawer.termsConditionLayout.setOnClickListener {
            closeDrawer()
            // The title comes from string resources and the page id is passed as a string for
            // WebPageActivity to read.
            startActivity(Intent(this@HomeActivity, WebPageActivity::class.java)
                .putExtra("title", resources.getString(R.string.terms_conditions))
                .putExtra("page", "2"))
        }

        binding.rightDrawer.helpLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, StatusActivity::class.java))
        }

        binding.rightDrawer.editprofile.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.rightDrawer.bidHhh.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, Bid_Activity::class.java))
        }

        binding.rightDrawer.howToPlayLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this@HomeActivity, WebPageActivity::class.java)
                .putExtra("title", resources.getString(R.string.how_to_play))
                .putExtra("page", "3"))
        }
        binding.rightDrawer.closedrawer.setOnClickListener {
            closeDrawer()
        }

        binding.rightDrawer.refundPolicyLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this@HomeActivity, WebPageActivity::class.java)
                .putExtra("title", resources.getString(R.string.refund_policy))
                .putExtra("page", "4"))
        }

        binding.rightDrawer.myWiningGameLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this@HomeActivity, WinHistoryActivity::class.java))
        }

        binding.rightDrawer.myUpdateappLayout.setOnClickListener {
            closeDrawer()
            // Reads the URL that getextradetails saved, so it reflects the last successful fetch,
            // which may come from an earlier session.
            val url = AppPreference.getPreferenceValueByKey(this@HomeActivity, "updateurl")
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(false)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this@HomeActivity, Uri.parse(url))
        }

        binding.rightDrawer.historyGameLayout.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this@HomeActivity, HistoryGameActivity::class.java))
        }

        binding.rightDrawer.changePassword.setOnClickListener {
            closeDrawer()
            // A stored user_id is required here, because the !! throws if the preference returns
            // null.
            startActivity(
                Intent(this@HomeActivity, ResetPINActivity::class.java)
                .putExtra("user_id", AppPreference.getPreferenceValueByKey(this@HomeActivity, "user_id")!!)
                .putExtra("change_password", "change_password"))
        }

        binding.rightDrawer.logoutLayout.setOnClickListener {
            logout()
        }

        // Unlike the other entries, this one leaves the drawer open.
        binding.rightDrawer.ivUserProfileLayout.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
    }

    private fun whatsappopen() {
        startActivity(Intent(this, Chat_Screen_Activity::class.java))
    }

    /**
     * An open drawer is closed first, and only a second back press reaches the exit dialog.
     */
    override fun onBackPressed() {
        if(binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) closeDrawer()
        else closeApp()
    }

    /**
     * Also runs right after onCreate, so on launch getlayoutApi is requested twice and the later
     * reply sets the add-money handler. The name is re-read so that a value saved while another
     * screen was in front shows up here.
     */
    override fun onResume() {
        super.onResume()
        getlayoutApi()  // for deposit
        binding.rightDrawer.tvUserName.text = AppPreference.getPreferenceValueByKey(this@HomeActivity, "name")
    }

    fun openDrawer() { binding.drawerLayout.openDrawer(GravityCompat.START) }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Sends setting_id 6 and binds add money by the reply's layout: "2" opens AddMoneyActivity,
     * and any other value, such as "1" or "", opens UpiBackendActivity. On failure or an
     * exception, any handler set earlier stays in place.
     */
    private fun getlayoutApi() {
        val body: HashMap<String, Any> = HashMap()
        body["setting_id"] = "6"

        // The coroutine runs on the main thread, and await suspends it without blocking.
        // lifecycleScope cancels the coroutine when the activity is destroyed, so binding is not
        // touched afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().getSettingById(body).await()
                if (response.success) {
                    layouttype = response.params.layout
                    if (layouttype == "2"){
                        binding.rightDrawer.addMoneyLayout.setOnClickListener {
                            closeDrawer()
                            startActivity(Intent(this@HomeActivity, AddMoneyActivity::class.java))
                        }
                    }else{
                        binding.rightDrawer.addMoneyLayout.setOnClickListener {
                            closeDrawer()
                            startActivity(Intent(this@HomeActivity, UpiBackendActivity::class.java))
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }

    // right drawer layout Methods
    private fun getextradetails(){
        // Saves the share, chart and update URLs under "shareurl", "charturl" and "updateurl". Of
        // these, only "updateurl" is read in this activity.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().getextradetails().await()
                if (response.success) {
                    val shareurl = response.params.app_share.setting_value
                    val charturl = response.params.app_chart.setting_value
                    val appupdate = response.params.app_update.setting_value

                    AppPreference.savePreference(this@HomeActivity, "shareurl", shareurl)
                    AppPreference.savePreference(this@HomeActivity, "updateurl", appupdate)
                    AppPreference.savePreference(this@HomeActivity, "charturl", charturl)

                }
            } catch (e: Exception) { }

        }

    }

    /**
     * Needs a stored user_id, because the !! throws otherwise. The observer is tied to this
     * activity's lifecycle, so updates stop when it is destroyed.
     */
    private fun getProfile(){
        val body: HashMap<String, Any> = HashMap()
        body["user_id"] = AppPreference.getPreferenceValueByKey(this@HomeActivity, "user_id")!!
        usersViewModel = UsersViewModel(application)
        usersViewModel.profile(body).observe(this) { response ->

            if (response != null) {
                if (response.success) {

                    // The referral code is written only when present, so a reply without one
                    // leaves any earlier stored code unchanged.
                    if(response.params.userdata.referall_code!=null){
                        val refercodes = response.params.userdata.referall_code ?: ""
                        AppPreference.savePreference(this@HomeActivity, "refer_code", refercodes)
                    }

                }
            }
        }
    }

    /**
     * The actual sign-out is done by AppPreference.logout once the user confirms. Cancel only
     * dismisses the dialog.
     */
    private fun logout() {
        val alertDialog: AlertDialog = AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert).setTitle("Confirm")
            .setMessage("Are you sure you want to Logout?")
            .setPositiveButton("Yes") { dialog, whichButton ->
                dialog.dismiss()
                closeDrawer()
                AppPreference.logout(this)
            }
            .setNegativeButton("Cancel") { dialog, whichButton ->
                dialog.dismiss()
            }.show()
        // Button colors are set after show() because AlertDialog creates its buttons only when it
        // is shown, so before that getButton returns null.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.black))
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.color_FB6E02))
    }

    /**
     * Sends setting_id 10 and keeps the first setting's value. An empty setting list throws inside
     * the try, and the message is printed instead.
     */
    private fun getSettingByID() {
        val body: HashMap<String, Any> = HashMap()
        body["setting_id"] = "10"
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().getSettingById(body).await()
                if (response != null) {
                    if (response.success) {
                        // If setting holds, say, two entries, only index 0 is used.
                        whatappno = response.params.setting[0].setting_value
                    } else {
                        println(response.msg)
                    }
                }
            } catch (e: Exception) { println(e.message)
            }
        }
    }

    /**
     * The comparison is exact and case-sensitive: "IMPS" opens WithdrawviaAccountActivity, while
     * "UPI", "imps" or "" opens WithdrawActivity.
     */
    private fun withdrawactivity() {
        if (withdrawmethod == "IMPS"){
            startActivity(Intent(this, WithdrawviaAccountActivity::class.java))
        }else{
            startActivity(Intent(this, WithdrawActivity::class.java))
        }
    }

    // close app dialog
    private fun closeApp() {
        // Confirming finishes only this activity. Cancel leaves the screen as it was.
        val alertDialog: AlertDialog = AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert).setTitle("Close App").setMessage("Are you sure you want to exit?")
            .setPositiveButton("Yes") { dialog, whichButton ->
                dialog.dismiss()
                closeDrawer()
                finish()
            }
            .setNegativeButton("Cancel") { dialog, whichButton ->
                dialog.dismiss()
            }.show()
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.black))
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.color_FB6E02))
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. The launcher is a field, so it
     * is registered before the activity starts, as the Activity Result API requires.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ){
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

        }
    }

    /**
     * The topic subscription logs "Subscribed" when the task completes, whether or not it
     * succeeded.
     */
    private fun notifyGet() {
        FirebaseMessaging.getInstance()
            .subscribeToTopic("all_users")
            .addOnCompleteListener {
                Log.d("FCM_TOPIC", "Subscribed to all_users")
            }

        // On success the token is posted with the stored user_id. A missing user_id throws through
        // the !!, and the reply is observed but its success flag is not acted on.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

            if (!task.isSuccessful) {
                Log.d("FCM_TOKEN", "Failed: ${task.exception}")
                return@addOnCompleteListener
            }

            val token = task.result
            Log.d("FCM_TOKEN", "Token received")

            val body: HashMap<String, Any> = HashMap()
            body["user_id"] = AppPreference.getPreferenceValueByKey(this@HomeActivity, "user_id")!!
            body["device_token"] = token
            gameViewModel = GameViewModel(application)
            gameViewModel.fcmToken(body).observe(this){
                it?.success
            }
        }

    }

    /**
     * The method is kept both in the field, which the bottom nav uses, and in preferences under
     * "method", which the drawer popup reads. The drawer withdraw entry gets its handler only
     * after a successful reply.
     */
    private fun getwithdrawmethod() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().withdrawmethod().await()
                if (response.success) {
                    withdrawmethod = response.params.setting.setting_value
                    AppPreference.savePreference(this@HomeActivity, "method", withdrawmethod)

                    binding.rightDrawer.withDrawLayout.setOnClickListener {
                        showWithdrawPopup()
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Shows a popup that offers only the button for the stored method. The transparent window
     * background lets the popup layout draw its own shape.
     */
    private fun showWithdrawPopup() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.popup_withdraw, null)
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)

        val dialog = dialogBuilder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnUpi: Button = dialogView.findViewById(R.id.btnUpi)
        val btnBank: Button = dialogView.findViewById(R.id.btnBank)
        val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)

        // Reads the stored preference rather than the field, so it holds the last saved method,
        // possibly from an earlier session.
        val withdrawMethod = AppPreference.getPreferenceValueByKey(this, "method")

        // Hide both buttons first
        btnUpi.visibility = View.GONE
        // Both buttons start hidden, so any value other than "UPI" or "IMPS", for example "",
        // leaves only Cancel visible.
        btnBank.visibility = View.GONE

        // Show button based on backend response
        if (withdrawMethod == "UPI") {
            btnUpi.visibility = View.VISIBLE
        } else if (withdrawMethod == "IMPS") {
            btnBank.visibility = View.VISIBLE
        }

        // The UPI choice always opens WithdrawNewActivity.
        btnUpi.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, WithdrawNewActivity::class.java))
        }

        // The bank button is shown only when the method is "IMPS", and in that case it opens
        // WithdrawviaAccountActivity.
        btnBank.setOnClickListener {
            dialog.dismiss()
            if (withdrawMethod == "IMPS"){
                startActivity(Intent(this, WithdrawviaAccountActivity::class.java))
            }else{
                startActivity(Intent(this, WithdrawNewActivity::class.java))
            }

        }

        // Cancel just dismisses the popup. Since the dialog is cancelable, tapping outside or
        // pressing back also closes it.
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }



}
