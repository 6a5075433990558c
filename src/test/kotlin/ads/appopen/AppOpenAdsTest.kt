/*
 * Exercises the app-open ad pool and manager in a setting where no ad ever loads. One test runs a
 * two-unit pool with one retry and checks that it ends in Failure with no ready ad, and that
 * showing a unit directly still reports closing. The other checks that a return to an excluded
 * screen, and the first return after disableAppOpenResumeOnce, never reach the pool. The manager's
 * fields are static, so tearDown resets each of them.
 */
package ads.appopen

import adcallbacks.AdCallback
import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdPool
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdError
import com.lordevo.barcodescanner.scannerapp.TestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.lang.ref.WeakReference
import java.time.Duration

/** The app-open pool and manager on the ads SDK's stand-in, which never loads an ad. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdsTest {
    /**
     * Records, in order, the callbacks reached through listener, so each test can compare the
     * exact sequence.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AdCallback() {
        override fun onAdFailedToLoad(adUnitId: String, error: AdError) {
            events += "failed"
        }

        override fun onAdShown(adUnitId: String) {
            events += "shown"
        }

        override fun onAdClosed() {
            events += "closed"
        }
    }

    @After
    fun tearDown() {
        // The manager's pool, exclusions, flag and current activity live on for the whole process,
        // so a test that leaves them set would change the next test.
        AppOpenManager.adPool = null
        AppOpenManager.excludedActivities.clear()
        AppOpenManager.appOpenResumeDisabled = false
        AppOpenManager.currentActivity = WeakReference(null)
    }

    @Test
    fun aPoolWhoseUnitsAllFailEndsInFailureAndShowingFromItOnlyReportsClosed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two units with the second argument true; the expected count below relies on both units
        // being tried.
        val pool = AppOpenAdManager(arrayOf(AppOpenAd(), AppOpenAd()), true)

        // one retry: two tries of each unit, in turn
        pool.show(activity, 30000L, 1, listener)
        // With two units and one retry, each unit is tried twice: 2 × (1 + 1) = 4 "failed" events
        // before the pool settles in Failure.
        waitUntil { events.size == 4 && pool.currentState() == AdPool.State.Failure }
        assertNull(pool.getReadyAd(activity, false, null))

        // Cleared so that only the direct show's callbacks are checked.
        events.clear()
        // Showing a unit that holds no ad reports "closed" alone, with no "shown", so callers
        // waiting for the close still go on.
        pool.adList[0].show(activity, listener)
        assertEquals(listOf("closed"), events)
    }

    @Test
    fun theAppOpenManagerSkipsExcludedScreensAndOneReturnAfterDisableOnce() {
        val excluded = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppOpenManager.adPool = AppOpenAdManager(arrayOf(AppOpenAd()), true)
        // Only the exact ComponentActivity class is added; the other screen is a plain Activity,
        // so it is not excluded.
        AppOpenManager.excludedActivities.add(ComponentActivity::class.java)
        // the manager goes on to the pool (which has no ad here) only when it would show one
        fun attempts() = ShadowLog.getLogsForTag("ads_AppOpenAdPool").count { it.msg.startsWith("showAds pool:") }
        // One return: the started activity, then the ON_START event, then time for posted work;
        // only the first call's activity differs between calls.
        fun returnToForeground(activity: Activity) {
            AppOpenManager.onActivityStarted(activity)
            AppOpenManager.onStateChanged(excluded, Lifecycle.Event.ON_START)
            // 300 ms of looper time lets any posted show attempt run and log before counting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }

        returnToForeground(excluded)
        // The excluded screen leads to no pool attempt.
        assertEquals(0, attempts())

        // Arms the one-shot skip for the next return only.
        AppOpenManager.disableAppOpenResumeOnce()
        returnToForeground(other)
        // The first return after disabling is skipped, so the count stays 0.
        assertEquals(0, attempts())
        returnToForeground(other)
        // The skip is used up, so the second return reaches the pool and logs one attempt.
        assertEquals(1, attempts())
    }
}
