/*
 * Collects a name and a mobile number, sends them to the backend's signup call, and on success
 * stores the login in AppPreference and replaces this screen with Home. Both fields are checked on
 * the click before any call is made. The call runs in a lifecycle coroutine on the main thread,
 * and an unsuccessful answer or any exception shows a toast and leaves the user here.
 */
package com.ixmenia.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixmenia.R
import com.ixmenia.home.HomeActivity
import com.ixmenia.network.APIClient
import com.ixmenia.utilities.AppDelegate
import com.ixmenia.utilities.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpActivity : AppCompatActivity() {
    private lateinit var etName: EditText
    private lateinit var etMobile: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        etName = findViewById(R.id.etName)
        etMobile = findViewById(R.id.etMobile)

        // Checks stop at the first empty trimmed field, so when both are blank only the name shows
        // an error.
        findViewById<Button>(R.id.btnSignUp).setOnClickListener {
            val name = etName.text.toString().trim()
            val mobile = etMobile.text.toString().trim()
            when {
                name.isEmpty() -> etName.error = "Please enter your name"
                mobile.isEmpty() -> etMobile.error = "Please enter your mobile number"
                else -> signUp(name, mobile)
            }
        }
    }

    /** The backend signs up a new mobile number, or finds the user who already has it. */
    private fun signUp(name: String, mobile: String) {
        val map = HashMap<String, Any>()
        map["name"] = name
        map["mobile"] = mobile
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // await suspends without blocking the main thread; network and parsing failures
                // arrive as exceptions caught below.
                val response = APIClient.makeRetrofitService().signUp(map).await()
                if (response.success) {
                    // user_id and mobile come from the answer, while the stored name is the one
                    // typed.
                    AppPreference.savePreference(this@SignUpActivity, "user_id", response.params.user_id)
                    AppPreference.savePreference(this@SignUpActivity, "name", name)
                    AppPreference.savePreference(this@SignUpActivity, "mobile", response.params.mobile)
                    startActivity(Intent(this@SignUpActivity, HomeActivity::class.java))
                    // finish removes sign-up from the back stack, so Back from Home does not
                    // return here.
                    finish()
                } else {
                    AppDelegate.showToast(this@SignUpActivity, response.msg)
                }
            } catch (e: Exception) {
                AppDelegate.showToast(this@SignUpActivity, "Could not reach the server")
            }
        }
    }
}
