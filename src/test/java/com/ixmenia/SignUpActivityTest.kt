/*
 * Drives the sign-up form. An empty mobile must set a field error, send nothing and open nothing.
 * A filled form must store the user's id, name and mobile in preferences and open the home screen,
 * and it is done twice with the same mobile.
 */
package com.ixmenia

import android.widget.Button
import android.widget.EditText
import com.ixmenia.home.HomeActivity
import com.ixmenia.login.SignUpActivity
import com.ixmenia.utilities.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignUpActivityTest : AppTest() {
    private fun signUp(name: String, mobile: String): SignUpActivity {
        val activity = open(SignUpActivity::class.java)
        activity.findViewById<EditText>(R.id.etName).setText(name)
        activity.findViewById<EditText>(R.id.etMobile).setText(mobile)
        activity.findViewById<Button>(R.id.btnSignUp).performClick()
        return activity
    }

    @Test
    fun anEmptyFieldShowsItsErrorAndSendsNothing() {
        val activity = signUp("Asha", "")
        assertEquals("Please enter your mobile number", activity.findViewById<EditText>(R.id.etMobile).error)
        // Lets pending work run before checking that no sign-up reached the backend.
        settle()
        assertTrue(backend.users.isEmpty())
        assertNull(startedScreen(activity))
    }

    @Test
    fun signUpStoresTheUserAndAKnownMobileSignsInAsTheSameUser() {
        repeat(2) {
            val activity = signUp("Asha", "9800000001")
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(HomeActivity::class.java.name, startedScreen(activity))
            assertEquals("1", AppPreference.getPreferenceValueByKey(context, "user_id"))
            assertEquals("Asha", AppPreference.getPreferenceValueByKey(context, "name"))
            assertEquals("9800000001", AppPreference.getPreferenceValueByKey(context, "mobile"))
            // Clearing user_id makes the second pass prove that the id is written again from the
            // backend's answer. For a mobile it already knows, the backend returns that user, so
            // the id is "1" again and only one user exists.
            AppPreference.savePreference(context, "user_id", "")
        }
        assertEquals(1, backend.users.size)
    }
}
