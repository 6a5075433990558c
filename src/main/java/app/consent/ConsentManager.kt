/*
 * Decides when the app may go on after a consent prompt, using the User Messaging Platform SDK and
 * the IABTCF strings stored in default shared preferences. gatherConsent starts a timeout in the
 * activity's lifecycle scope, may reset stored consent, asks the SDK for a consent update, and
 * reports at once when earlier stored consent already allows ads. The AtomicBoolean
 * consentFlowShown is shared by the timeout and that early report, so between them the listener
 * fires once until resetConsent clears it. tryGatherConsentAgain re-runs the flow after a recorded
 * denial, waiting out the rest of a 15-second window on a scope owned by this object. One instance
 * is shared through getInstance.
 */
package app.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import analytics.EventLogger
import prefs.ConsentPrefs
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

class ConsentManager private constructor(context: Context) {

    /**
     * The timeout and the stored-consent check in this class always pass null; being a fun
     * interface, a lambda can be passed.
     */
    fun interface ConsentCallback {
        fun onConsentGathered(error: FormError?)
    }

    private val testDeviceIds: ArrayList<String> = arrayListOf("")

    /**
     * Fetched once from the constructor's context, which is not kept.
     */
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    /**
     * Timeout coroutine from gatherConsent; it runs in the activity's lifecycleScope, so it ends
     * if that activity is destroyed first.
     */
    @JvmField
    var initJob: Job? = null
    /**
     * Countdown coroutine from tryGatherConsentAgain; it runs on this object's scope, so
     * destroying the activity does not cancel it.
     */
    @JvmField
    var gatherJob: Job? = null

    fun gatherConsent(
        activity: Activity,
        listener: ConsentCallback,
        gatherOnInited: Boolean = true,
        resetOnTimeout: Boolean = true
    ) {
        // Each entry of testDeviceIds is registered as a hashed test device id, and the built
        // settings go into the request parameters.
        val debugSettingsBuilder = ConsentDebugSettings.Builder(activity.applicationContext)
        testDeviceIds.forEach { e -> debugSettingsBuilder.addTestDeviceHashedId(e) }
        val debugSettings = debugSettingsBuilder.build()

        val consentFormRequestParamsBuilder = ConsentRequestParameters.Builder()
        consentFormRequestParamsBuilder.setConsentDebugSettings(debugSettings)
        val params = consentFormRequestParamsBuilder.build()

        // A new call cancels and replaces any earlier timer, so only one timeout is pending;
        // nothing starts while isGathering is set.
        if(gatherOnInited && !isGathering.get()) {
            initJob?.cancel()
            // Falls back to continuing without consent once the timeout passes
            initJob = (activity as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                delay(timeoutMillis.toLong())
                // consentFlowShown acts as a one-shot latch: if it is already set when the delay
                // ends, the timeout stays silent.
                if (!consentFlowShown.get()) {
                    consentFlowShown.set(true)
                    listener.onConsentGathered(null)
                }
            }
        }

        // Without stored consent for ads, stored SDK state is wiped before the update; this also
        // clears consentFlowShown, re-arming the latch for the timer just started.
        if(resetOnTimeout && !isGathering.get() && !hasPersonalizedAdsConsent(activity)) {
            resetConsent()
        }

        // Results arrive later through the two listener objects; the check below runs immediately
        // on state already stored, not on this update's result.
        consentInformation.requestConsentInfoUpdate(
            activity, params, ConsentFormLoadListener(activity,this@ConsentManager, listener), ConsentInfoFailureListener(this@ConsentManager, activity,listener)
        )
        // For a returning user whose stored consent passes hasPersonalizedAdsConsent, the timeout
        // is dropped and the listener is told at once; the logged event depends on whether
        // hasLimitedConsent also passes.
        if(resetOnTimeout && consentInformation.canRequestAds() && hasPersonalizedAdsConsent(activity) && !isGathering.get()) {
            if(hasLimitedConsent(activity)) EventLogger.logEvent("gdpr_consented_full")
            else EventLogger.logEvent("gdpr_consented_half")
            initJob?.cancel()
            initJob = null
            Log.d("@@@XXX", "Init base on previous consent session")
            if(consentFlowShown.get() == false) {
                consentFlowShown.set(true)
                listener.onConsentGathered(null)
            }
        }
    }

    /**
     * Asks for consent again from a later screen. [listener] hears the result first; then, once
     * personalized ads are consented, the app restarts from [splash], or else it asks again
     * (ConsentFlowListener).
     */
    fun requestConsent(activity: Activity, listener: ConsentCallback, splash: KClass<*>) {
        gatherConsent(activity, ConsentFlowListener(listener, this, activity, splash))
    }

    /** Whether the stored TCF consent allows ads at all (hasPersonalizedAdsConsent). */
    fun canShowAds(context: Context): Boolean = hasPersonalizedAdsConsent(context)

    /** Whether the stored TCF consent allows personalized ads (hasLimitedConsent). */
    fun canShowPersonalizedAds(context: Context): Boolean = hasLimitedConsent(context)

    /**
     * Missing keys become empty strings, so every bit check fails and the result is false. Passes
     * when purpose 1 and vendor bit 755 are consented and each of purposes 2, 7, 9 and 10 is
     * covered by legitimate interest plus the vendor's legitimate-interest bit, or by consent.
     * Example: purposes "1100000000", vendor bit 755 set, no legitimate interests: purpose 2
     * passes by consent but 7 fails, so false.
     */
    fun hasPersonalizedAdsConsent(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val google_purposes = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        val google_vendor = prefs.getString("IABTCF_VendorConsents", "") ?: ""

        val google_vendor_legit = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val google_purposes_legit = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val hasAllPurposes = (1..1).all { e ->
            isConsentBitSet(google_purposes, e)
        }

        val hasVendorAccepted = (755 == 755) && isConsentBitSet(google_vendor, 755)
        val hasVendorLegitInterests = (755 == 755) && isConsentBitSet(google_vendor_legit, 755)

        return hasAllPurposes && hasVendorAccepted && (
                listOf(2, 7, 9, 10).all { e ->
                    (isConsentBitSet(google_purposes_legit, e) && hasVendorLegitInterests) || (isConsentBitSet(google_purposes, e) && hasVendorAccepted)
                })
    }

    /**
     * The same test as hasPersonalizedAdsConsent but also needing consent for purposes 3 and 4, so
     * whenever this returns true that one does too.
     */
    fun hasLimitedConsent(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val google_purposes = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        val google_vendor = prefs.getString("IABTCF_VendorConsents", "") ?: ""

        val google_vendor_legit = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val google_purposes_legit = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val hasAllPurposes = listOf(1, 3, 4).all { e ->
            isConsentBitSet(google_purposes, e)
        }

        val hasVendorAccepted = (755 == 755) && isConsentBitSet(google_vendor, 755)
        val hasVendorLegitInterests = (755 == 755) && isConsentBitSet(google_vendor_legit, 755)

        return hasAllPurposes && hasVendorAccepted && (
                listOf(2, 7, 9, 10).all { e ->
                    (isConsentBitSet(google_purposes_legit, e) && hasVendorLegitInterests) || (isConsentBitSet(google_purposes, e) && hasVendorAccepted)
                })
    }


    /**
     * Clears the SDK's stored consent state and re-arms consentFlowShown so a later timeout or
     * early report can call its listener again.
     */
    fun resetConsent() {
        consentInformation.reset()
        consentFlowShown.set(false)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others; nothing in this class
     * cancels the scope itself.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Read each time gatherConsent starts its timer, so a change affects later calls only.
     */
    var timeoutMillis:Int = 10000

    @JvmField
    var isGathering = AtomicBoolean(false)

    @JvmField
    val consentFlowShown = AtomicBoolean(false)

    /**
     * Window after a recorded denial within which tryGatherConsentAgain waits instead of asking at
     * once.
     */
    private val maxWaitMillis: Int = 15000

    fun tryGatherConsentAgain(activity: Activity, listener: ConsentCallback, splashListener: KClass<*>) {
        // When hasLimitedConsent passes or gathering is under way, any pending countdown is
        // dropped and the listener hears null at once.
        if(!hasLimitedConsent(activity) && !isGathering.get()) {
            val currentTime = System.currentTimeMillis()
            // When nothing is stored, the default comes from ConsentPrefs.lastDeniedConsent.
            var last_denied_consent = ConsentPrefs.preferences.getLong("last_denied_consent", ConsentPrefs.lastDeniedConsent.second)
            val elapsedTime = currentTime - last_denied_consent
            Log.e("@@@XXX","elapseTime = $elapsedTime")
            // Example: a denial 6000 ms ago leaves remainMillis 9000; after the first 1 s delay
            // the loop subtracts 1000 per pass with 1 s between passes, reaching 0 on the ninth
            // pass, about 9 s in, when it resets and gathers.
            if(elapsedTime < maxWaitMillis) {
                var remainMillis = (maxWaitMillis - elapsedTime)
                gatherJob?.cancel()
                gatherJob = scope.launch(Dispatchers.Main) {
                    delay(1000)
                    while (true) {
                        Log.d("@@@XXX", "Waiting for consent again $remainMillis...")
                        remainMillis -= 1000
                        if (remainMillis <= 0) {
                            // The two false arguments skip gatherConsent's timeout, its reset and
                            // its early report from stored consent, since the reset has just
                            // happened here.
                            resetConsent()
                            withContext(Dispatchers.Main) {
                                gatherConsent(activity, object : ConsentCallback {
                                    override fun onConsentGathered(error: FormError?) {
                                        listener.onConsentGathered(error)
                                    }
                                }, false, false)
                            }
                            break
                        }
                        // Ends the countdown once the job is cancelled, for example by a newer
                        // call.
                        if (!this.isActive || remainMillis <= 0) return@launch
                        delay(1000)
                    }

                    // Clears the reference so the next call does not find a finished job.
                    gatherJob?.cancel()
                    gatherJob = null
                }
            }else{
                // Outside the window the flow restarts immediately, with the same arguments as
                // after the countdown.
                gatherJob?.cancel()
                gatherJob = null
                resetConsent()
                gatherConsent(activity, object : ConsentCallback {
                    override fun onConsentGathered(error: FormError?) {
                        listener.onConsentGathered(error)
                    }
                }, false, false)
            }
        }else{
            gatherJob?.cancel()
            gatherJob = null
            listener.onConsentGathered(null)
        }
    }

    companion object {
        fun isConsentBitSet(
            consentBits: String,
            position: Int
        ): Boolean {
            // Positions are 1-based: "1011" gives true for 1 and 3, false for 2, and false for 5
            // because the string is too short.
            return consentBits.length >= position && consentBits[position - 1] == '1'
        }

        @Volatile
        private var INSTANCE: ConsentManager? = null

        /**
         * Double-checked locking on the volatile INSTANCE; only the first creation writes -1 and 0
         * through ConsentPrefs.setTimestamp and setCount.
         */
        fun getInstance(context: Context): ConsentManager {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        val instance = ConsentManager(context)
                        ConsentPrefs.setTimestamp(-1L)
                        ConsentPrefs.setCount(0)
                        INSTANCE = instance
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
