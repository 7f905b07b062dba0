package com.ixmenia

import android.os.Looper
import backend.Backend
import com.ixmenia.utilities.AppPreference
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each test gets a fresh backend stand-in on a loopback port, and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = Backend()
        System.setProperty("ixmenia.api.url", backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    /** Stores a login for a user that the backend knows, as sign-up would. */
    fun signIn(name: String = "Asha", mobile: String = "9800000001"): Backend.User {
        val user = Backend.User((backend.users.size + 1).toString(), name, mobile)
        backend.users += user
        AppPreference.savePreference(context, "user_id", user.user_id)
        AppPreference.savePreference(context, "name", name)
        return user
    }

    /** Runs the main looper until the condition holds: the backend answers on other threads. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
