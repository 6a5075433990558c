/*
 * Runs ConsentManager.gatherConsent against the consent SDK as it behaves under Robolectric, where
 * the consent request fails with an internet error. The tests check that the callback fires
 * exactly once, whichever comes first: the consent stored on the device, the request's answer or
 * the timeout job. Each test builds a fresh activity and points ConsentPrefs at the app's
 * preferences file. It also clears the manager singleton through reflection, so getInstance builds
 * a new manager.
 */
package app.consent

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.ConsentPrefs
import java.time.Duration

/** Consent gathering on the consent SDK's stand-in, whose server can't be reached. */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private lateinit var activity: ComponentActivity
    private lateinit var manager: ConsentManager
    /**
     * Every callback argument, in order; a null entry means a call without an error, so the list's
     * size is the number of calls.
     */
    private val results = mutableListOf<FormError?>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // as the Application does
        ConsentPrefs.preferences = activity.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
        // one manager per process: forget the last test's
        ConsentManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        manager = ConsentManager.getInstance(activity)
    }

    private fun idleMain(forMillis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(forMillis))

    @Test
    fun anUnreachableServerCallsBackOnceWithTheErrorAndCancelsTheTimeout() {
        manager.gatherConsent(activity, { results += it })
        // Kept now, before the clock runs, so the same Job can be checked for cancellation
        // afterwards.
        val timeout = manager.initJob!!

        // One second past the timeout, so both the failed request and the timeout have had their
        // turn.
        idleMain(manager.timeoutMillis + 1000L)

        assertEquals(1, results.size)
        assertEquals(FormError.ErrorCode.INTERNET_ERROR, results[0]!!.errorCode)
        // Cancelled rather than fired: the error answer stopped it, which is why results holds one
        // entry and not two.
        assertTrue(timeout.isCancelled)
    }

    @Test
    fun aConsentStoredOnTheDeviceLetsAdsStartWithoutWaitingForTheRequest() {
        // Stores the consent status as obtained in the SDK's own preferences file, as an earlier
        // run would have left it.
        activity.getSharedPreferences("user_messaging_platform", Context.MODE_PRIVATE).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.OBTAINED).commit()
        // TCF purpose and vendor strings in the default preferences; the canShowAds check at the
        // end depends on them.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("IABTCF_PurposeConsents", "1111111111")
            .putString("IABTCF_VendorConsents", "0".repeat(754) + "1")
            .commit()

        manager.gatherConsent(activity, { results += it })

        // answered before the request (which fails later) or the timeout
        assertEquals(listOf<FormError?>(null), results)
        // No timeout job is started when the stored consent answered at once.
        assertNull(manager.initJob)
        idleMain(manager.timeoutMillis + 1000L)
        // Still a single entry after the request's later failure and the full timeout window, so
        // neither of them calls back a second time.
        assertEquals(listOf<FormError?>(null), results)
        assertTrue(manager.canShowAds(activity))
    }

    @Test
    fun whenTheRequestAnswersAfterTheTimeoutTheTimeoutCallsBackOnce() {
        // the request's answer comes later on the main thread: with no wait, the timeout is first
        manager.timeoutMillis = 0

        manager.gatherConsent(activity, { results += it })
        idleMain(1000L)

        // With a zero timeout, the timeout answers first with null; the request's later error adds
        // nothing, so the list is exactly [null].
        assertEquals(listOf<FormError?>(null), results)
    }
}
