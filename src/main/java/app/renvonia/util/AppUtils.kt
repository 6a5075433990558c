package app.renvonia.util

import android.os.Bundle
import android.util.Pair
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's analytics and crash reporter, set by the Application once Firebase is initialised.
 * Both stay null until then, and every call here does nothing while they are null.
 */
object AppUtils {

    @JvmField
    var analytics: FirebaseAnalytics? = null

    /** One value, also read as [crashlytics]. */
    @JvmField
    var crashReporter: FirebaseCrashlytics? = null

    val crashlytics: FirebaseCrashlytics?
        get() = crashReporter

    fun getAnalytics(): FirebaseAnalytics? = analytics

    fun getCrashReporter(): FirebaseCrashlytics? = crashReporter

    fun logEvent(name: String, params: Bundle?) {
        analytics?.logEvent(name, params)
    }

    /** Each pair becomes a string parameter of the event. */
    fun logEvent(name: String, params: List<Pair<String, String>>) {
        val bundle = Bundle()
        params.forEach { bundle.putString(it.first, it.second) }
        logEvent(name, bundle)
    }

    fun logException(e: Throwable) {
        crashReporter?.recordException(e)
    }
}
