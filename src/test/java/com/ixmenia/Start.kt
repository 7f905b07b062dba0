package com.ixmenia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, doing the Android system's part and no more:
 * the backend stand-in on a loopback port, then the launcher activity; each activity that the app
 * starts is started in turn, as the system would, and each screen is printed with its texts.
 * Not a test (surefire does not pick it up): `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val backend = Backend()
        System.setProperty("ixmenia.api.url", backend.start())
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(screen, intent).setup()
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val activity = controller.get()
            println("== ${screen.simpleName}: ${activity.title}")
            printTexts(activity.window.decorView)
            intent = shadowOf(activity).nextStartedActivity
            if (intent != null) controller.pause().stop()
        }
        backend.stop()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            if (view.text.isNotBlank()) println("   ${view.text}")
            else if (!view.hint.isNullOrBlank()) println("   [${view.hint}]")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
