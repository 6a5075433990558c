package com.fenvano.ads.openapp

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The app-open ad when the started app comes back to the foreground. */
@RunWith(RobolectricTestRunner::class)
class AppOpenOnReturnTest {
    @After
    fun close() = TestSupport.resetDatabase()

    private fun asks(message: String) =
        ShadowLog.getLogsForTag("ads_AppOpenAdPool").count { it.msg.startsWith(message) }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun returningToTheMainScreenAsksTheAppOpenPoolAndWithNoAdTheScreenGoesOn() {
        val main = AppStart.launch()
        // the splash is never asked over
        assertEquals(0, asks("showAds pool:"))

        // to the background (Home), and back
        main.pause().stop()
        idle(1000)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        main.start().resume()
        idle(1000)

        // the pool was asked once, had no ad (none loads here), and nothing was shown over the screen
        assertEquals(1, asks("showAds pool: app_open_manager"))
        assertEquals(1, asks("showAds: pool app_open_manager not ready"))
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertEquals(Lifecycle.State.RESUMED, (main.get() as MainActivity).lifecycle.currentState)
    }
}
