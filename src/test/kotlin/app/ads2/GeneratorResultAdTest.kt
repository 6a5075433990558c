/*
 * Starts the app, creates a text code from the Create tab, and checks that the created code's
 * screen requests a native ad exactly once. That screen's request is counted under the home ad
 * manager's log tag, and its loading flag is the home manager's. When no ad comes, the shimmer
 * placeholder stays visible and the ad view stays hidden. The manager's state is reset before the
 * test and the database after it.
 */
package app.ads2

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.generator.GeneratorResult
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

/** The native ad on the screen of a created code. */
@RunWith(RobolectricTestRunner::class)
class GeneratorResultAdTest {
    @Before
    fun freshAds() {
        // process-wide, as a new process has them: no ad held or loading
        HomeNativeAdManager.currentNativeAd = null
        // A loading flag left true by another test could stop the request that is counted below.
        HomeNativeAdManager.isLoading.set(false)
    }

    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun aCreatedCodesScreenRequestsItsNativeAdAndWithNoneKeepsThePlaceholder() {
        // Enables this screen's native ad through remote config, so the request is expected.
        RunningApp.remoteConfig("ads_native_generate_result" to true)
        val main = AppStart.launch().get() as MainActivity
        // the Create tab: a text typed in, then its button
        main.binding.navView.selectedItemId = R.id.generate
        shadowOf(Looper.getMainLooper()).idle()
        // The test uses the second fragment as the Create screen.
        val create = main.fragments[1].requireView()
        // A non-empty text is entered before the click, so the button has content to make a code
        // from.
        create.findViewById<EditText>(R.id.clipboard_content).setText("hello")
        create.findViewById<View>(R.id.clipboard_btn).performClick()
        // Robolectric records the started intent instead of opening the screen, so it is built
        // from that intent next.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GeneratorResult::class.java.name, opened.component!!.className)

        val result = Robolectric.buildActivity(GeneratorResult::class.java, opened).setup().get()
        // One second of looper time lets the request start and end before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        // Exactly one "Request Ads" log under the home tag shows that this screen asked once.
        assertEquals(1, ShadowLog.getLogsForTag("@@@HomeNativeAd").count { it.msg == "Request Ads" })
        // Loading being false shows that the request ended rather than still waiting.
        assertFalse(HomeNativeAdManager.isLoading.get())
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.shimmer_view_container).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.native_ad_view).visibility)
    }
}
