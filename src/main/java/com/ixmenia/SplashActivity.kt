/*
 * Shows a splash layout, waits, then opens sign-up or home depending on whether a user_id is
 * stored in preferences. onCreate sets the layout and status bar colour, creates the Waitting
 * dialog and calls init, which schedules the delayed routing. getProfilestatus is a second route:
 * it asks the profile endpoint about the stored user and picks home, a status screen or sign-up
 * from the reply.
 */
package com.ixmenia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixmenia.home.HomeActivity
import com.ixmenia.login.SignUpActivity
import com.ixmenia.login.StatusActivity
import com.ixmenia.utilities.AppDelegate
import com.ixmenia.utilities.AppPreference
import com.ixmenia.view_model.UsersViewModel
import com.vicky_online_gaming.utilities.Waitting

class SplashActivity : AppCompatActivity() {
    private lateinit var usersViewModel: UsersViewModel
    private lateinit var waitting: Waitting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.statusBarColor = ContextCompat.getColor(this, R.color.secondary)

        waitting = Waitting(this)

        init()
    }

    private fun init() {
        // Waits 2000 ms, then picks the first screen from the stored user_id, unless the splash was
        // left (and so finished) meanwhile.
        Handler().postDelayed({
            if (isFinishing) return@postDelayed
            val userId = AppPreference.getPreferenceValueByKey (this, "user_id")

            if (userId == "") {
                startActivity(Intent(this, SignUpActivity::class.java))
            }else{
                startActivity(Intent(this, HomeActivity::class.java))
            }

        }, 2000)
    }

    override fun onPause() {
        super.onPause()
        // Starting the next screen pauses the splash, so finishing here removes it from the back
        // stack.
        finish()
    }
    private fun getProfilestatus() {
        // The dialog is dismissed on each observed value, in both the null and the non-null
        // branch.
        waitting.show()
        val map = HashMap<String, Any>()
        map["user_id"] = AppPreference.getPreferenceValueByKey(this, "user_id")!!
        // A new UsersViewModel is built on each call.
        usersViewModel = UsersViewModel(application)
        val data = usersViewModel.profile(map)
        data.observe(this) {
            if (it != null) {
                waitting.dismiss()
                // A non-null reply with success false only dismisses the dialog; it starts no
                // screen and shows no toast.
                if (it.success) {
                    // Only the exact status "active" stores smallphoto and opens home; any other
                    // status opens StatusActivity, and the reply's msg is shown as a toast either
                    // way.
                    if (it.params.userdata.status == "active") {
                        AppPreference.savePreference(this, "smallphoto", it.params.userdata.smallphoto)
                        val intent = Intent(this, HomeActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, StatusActivity::class.java)
                        startActivity(intent)
                    }
                    AppDelegate.showToast(this, it.msg)

                }
            } else {
                val intent = Intent(this, SignUpActivity::class.java)
                startActivity(intent)
                waitting.dismiss()

            }
        }
    }
}
