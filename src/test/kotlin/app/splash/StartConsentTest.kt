package app.splash

import app.ads.AdPool
import app.ads.splash.SplashIntersAds
import app.ads.splash.checkConnectivity
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the splash gathers consent, maybe runs its interstitial, and goes on to the next screen once. */
@RunWith(RobolectricTestRunner::class)
class StartConsentTest {
    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun withTheConsentServerUnreachableTheSplashGoesOnceToTheLanguageScreenRemoteConfigAsksFor() {
        // "one": the language screen until a language was chosen once, as on a fresh install
        RunningApp.remoteConfig("display_native_ads_language" to "one")
        val screens = RunningApp.watchScreens()

        val screen = AppStart.launch().get()

        assertEquals(listOf("SplashActivity", "LanguageActivity"), screens.names)
        assertEquals("LanguageActivity", screen.javaClass.simpleName)
        // consent failed: the ads SDK was not started, so no splash interstitial was set up
        assertNull(SplashIntersAds.pool)
    }

    @Test
    fun withConsentOnTheDeviceTheSplashRunsItsInterstitialAndGoesOnceToTheMainScreenWhenNoneShows() {
        RunningApp.consentStoredOnDevice()
        val screens = RunningApp.watchScreens()

        // the splash's timeout is 23 s of the ads' own (real) clock
        val screen = AppStart.launch(maxSeconds = 600).get()

        assertEquals(listOf("SplashActivity", "MainActivity"), screens.names)
        assertEquals("MainActivity", screen.javaClass.simpleName)
        // the ads SDK started and set up the splash interstitial
        val pool = SplashIntersAds.pool
        assertNotNull(pool)
        val splashTime = screens.createdAt("MainActivity") - screens.createdAt("SplashActivity")
        if (checkConnectivity()) {
            // it was loaded, none came, and the splash waited for it until its timeout
            assertEquals(AdPool.State.Failure, pool!!.currentState())
            assertTrue("left after $splashTime ms", splashTime >= SplashIntersAds.timeoutMillis)
        } else {
            // with no network it is not loaded, and the splash goes on at once
            assertEquals(AdPool.State.None, pool!!.currentState())
            assertTrue("left after $splashTime ms", splashTime < SplashIntersAds.timeoutMillis)
        }
    }
}
