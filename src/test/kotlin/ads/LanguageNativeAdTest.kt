/*
 * Starts the app, goes from the Settings tab to the language screen, and checks that this screen
 * requests its native ad exactly once. When no ad comes, the shimmer placeholder stays visible and
 * the ad view stays hidden. The ad manager's state is process-wide, so it is cleared before the
 * test, and the database is reset afterwards.
 */
package ads

import android.os.Looper
import android.view.View
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The native ad of the language screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageNativeAdTest {
    @Before
    fun freshAds() {
        // process-wide, as a new process has it: no ad held or loading
        LanguageNativeAdManager.destroy()
        // Cleared by hand so that a load left running by another test cannot block the request
        // counted below.
        LanguageNativeAdManager.isLoading.set(false)
    }

    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun theLanguageScreenOpenedFromSettingsRequestsItsNativeAdAndWithNoneKeepsThePlaceholder() {
        // Turns on the remote flag for this screen's native ad, without which no request would be
        // expected.
        RunningApp.remoteConfig("native_ads_language" to true)
        val main = AppStart.launch().get() as MainActivity
        // Settings tab, then Language
        main.binding.navView.selectedItemId = R.id.setting
        // Runs the posted work of the tab switch so that the Settings fragment has its view.
        shadowOf(Looper.getMainLooper()).idle()
        // The test uses the fourth fragment as Settings; under Robolectric the click only records
        // the started intent, so the screen is built from it next.
        main.fragments[3].requireView().findViewById<View>(R.id.language).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, opened.component!!.className)

        val language = Robolectric.buildActivity(LanguageActivity::class.java, opened).setup().get()
        // One second of main-looper time lets the ad request start and end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        // Exactly one "Request Ads" log shows the screen asked once and did not ask again.
        assertEquals(1, ShadowLog.getLogsForTag("@@@LanguageNativeAd").count { it.msg == "Request Ads" })
        // Loading being false shows that the request ended rather than still waiting.
        assertFalse(LanguageNativeAdManager.isLoading.get())
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.shimmer_view_container).visibility)
        assertEquals(View.GONE, language.findViewById<View>(R.id.native_ad_view).visibility)
    }
}
