package com.ixmenia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.ixmenia.utilities.AppPreference
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    fun startedScreen(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /** The texts that a view and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper and lets its clock go on as a real one would, 10 ms a step. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /** Half a second of idling, for a call whose answer changes nothing. */
    fun settle() = repeat(50) { idle() }

    /** Idles until the condition holds: the backend answers on other threads. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            idle()
        }
    }
}
