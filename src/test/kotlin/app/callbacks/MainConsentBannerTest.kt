package app.callbacks

import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The main screen asks for consent again; the bottom banner comes only with consent. */
@RunWith(RobolectricTestRunner::class)
class MainConsentBannerTest {
    @After
    fun close() = TestSupport.resetDatabase()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun consentErrors() = ShadowLog.getLogsForTag("@@@XXX").count { it.msg.startsWith("gatherConsent again error") }

    @Test
    fun whileTheConsentServerIsUnreachableTheMainScreenAsksAgainOnceAndShowsNoBanner() {
        RunningApp.remoteConfig("banner_ads_bottom_inhome" to true)

        val main = AppStart.launch().get() as MainActivity
        assertEquals(1, consentErrors())
        // one more try once 15 s have passed since the failed one
        idle(16_000)

        assertEquals(2, consentErrors())
        idle(30_000)
        assertEquals(2, consentErrors())
        // the banner's stub was never inflated
        assertNotNull(main.binding.bottomAdsHolder.parent)
        assertNull(main.findViewById(R.id.adContainer))
    }

    @Test
    fun withConsentOnTheDeviceTheMainScreenSetsUpTheBannerWhichStaysEmptyWithNoAd() {
        // the process comes back on the main screen (Android restores the task's top screen after it was ended)
        RunningApp.consentStoredOnDevice()
        RunningApp.remoteConfig("banner_ads_bottom_inhome" to true)
        AppStart.startProviders(RunningApp.app)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)

        val container = main.findViewById<FrameLayout>(R.id.adContainer)
        assertNotNull(container)
        val banner = container.getChildAt(0) as AdView
        assertEquals(1, container.childCount)
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", banner.adUnitId)
        // its load failed (no ad server): nothing in it, and the screen goes on
        assertEquals(0, banner.childCount)
        assertTrue(main.binding.navView.isShown)
        // it is as high as its adaptive size (15% of the 470 dp screen), under the pages and above the tabs
        assertEquals((70 * main.resources.displayMetrics.density).toInt(), banner.height)
        assertTrue(main.binding.viewPager.height > 0)
        assertEquals(main.binding.navView.top, container.bottom)
        assertEquals(0, consentErrors())
    }
}
