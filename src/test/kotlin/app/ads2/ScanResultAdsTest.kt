/*
 * Drives the scan result screen, opened over the launched main screen with a remote-config flag
 * switched on, and checks its ad flow through counts of logged analytics events and ad-manager log
 * lines. Each test first clears the process-wide state of both ad-manager singletons, which
 * outlive any activity and would otherwise carry a held ad or a running load into the next test.
 * The database is reset after each test. The main looper's clock is advanced by hand, so failed
 * loads and their delayed retries run before the assertions read the log.
 */
package app.ads2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity
import model.ScanResult
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The ads of a scan's result screen: its native ad, and the interstitial on leaving it. */
@RunWith(RobolectricTestRunner::class)
class ScanResultAdsTest {
    @Before
    fun freshAds() {
        // process-wide, as a new process has them: nothing held, loading or retried
        InterstitialAfterScanManager.apply {
            interstitialAd = null
            isRetrying.set(false)
            isLoading.set(false)
            // Cleared together with the flags above, so no earlier test's timing or held ad
            // carries into this one.
            lastDismissTime = 0L
        }
        // The native ad manager's loading flag is process-wide too, and the second test checks it
        // is false again after its request.
        HistoryNativeAdManager.isLoading.set(false)
    }

    @After
    fun close() = TestSupport.resetDatabase()

    /**
     * Advances Robolectric's paused main looper by the given time and runs every task due within
     * it, including delayed retries.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Counts the log lines under the tag whose message contains the text; it counts rather than
     * tests for presence, so a repeated request or a retry shows up as a higher number.
     */
    private fun logged(tag: String, message: String) = ShadowLog.getLogsForTag(tag).count { it.msg.contains(message) }

    /** The result screen as the scanner opens it over the main screen. */
    private fun openScanResult(main: Activity) = Robolectric.buildActivity(
        HistoryItemDetailActivity::class.java,
        Intent(main, HistoryItemDetailActivity::class.java)
            .putExtra("data", ScanResult(source = "scan", raw = "hello", type = "text", data = "hello"))
            .putExtra("from", "scan")
    ).setup()

    @Test
    fun leavingAScanResultAsksForTheInterstitialAndWithNoneLoadedGoesBackAtOnce() {
        RunningApp.remoteConfig("inters_after_scan_back" to true)
        val main = AppStart.launch().get()
        val result = openScanResult(main).get()
        idle(1000)
        // the screen asked for the interstitial; it failed to load, and so did the one retry
        assertEquals(2, logged("[AnalyticsManager]", "HistoryDetailAfterScan ad_inters_after_scan_req"))
        assertEquals(2, logged("[AnalyticsManager]", "ad_inters_after_scan_failed"))
        // No ad is held, so the back press below has nothing to show.
        assertNull(InterstitialAfterScanManager.interstitialAd)

        // android.R.id.home is the action bar's up arrow, the path the screen handles as leaving.
        shadowOf(result).clickMenuItem(android.R.id.home)
        // idle(0) runs only tasks that are already due, so the screen must finish at once rather
        // than after a delay.
        idle(0)

        assertTrue(result.isFinishing)
        // Logged once, so the single leave was neither repeated nor retried.
        assertEquals(1, logged("[AnalyticsManager]", "BackAfterScan: no interstitial loaded"))
    }

    @Test
    fun aScanResultRequestsItsNativeAdAndWithNoneKeepsThePlaceholder() {
        RunningApp.remoteConfig("qr_detail_native_ads" to true)
        val main = AppStart.launch().get()
        val result = openScanResult(main).get()
        idle(1000)

        // One request under this tag, with no retry counted.
        assertEquals(1, logged("@@@HistoryNativeAd", "Request Ads"))
        // The failed load has released the loading flag.
        assertFalse(HistoryNativeAdManager.isLoading.get())
        // With no ad, the container stays visible, the shimmer placeholder stays visible and the
        // native ad view stays gone.
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.adsContainer).visibility)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.shimmer_view_container).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.native_ad_view).visibility)
    }
}
