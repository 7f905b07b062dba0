/*
 * Checks the splash screen's two-second delay. With no stored user, it opens sign-up only once
 * 2000 ms of main looper time have passed, and it finishes when paused. With a signed-in user, it
 * opens home.
 */
package com.ixmenia

import com.ixmenia.home.HomeActivity
import com.ixmenia.login.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class SplashActivityTest : AppTest() {
    @Test
    fun opensSignUpAfterTwoSecondsWithoutUserThenFinishesOnPause() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = shadowOf(controller.get())
        // 1900 ms is just short of the delay, so nothing is started yet; the next 100 ms brings
        // the total to exactly two seconds.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertNull(splash.peekNextStartedActivity())
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(SignUpActivity::class.java.name, splash.nextStartedActivity.component!!.className)
        // The test expects the splash to be finishing as soon as it is paused.
        controller.pause()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun opensHomeWhenUserIsStored() {
        signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
