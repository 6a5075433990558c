package prefs

import android.content.SharedPreferences

/**
 * The consent flow's own preferences (file "FenvanoApp", set by the Application): when consent
 * was last requested or denied, and how many requests have been made since the consent manager
 * was created.
 */
object ConsentPrefs {

    lateinit var preferences: SharedPreferences

    /** Key and default of the last request time; -1 means none. */
    val lastDeniedConsent: Pair<String, Long> = Pair("last_denied_consent", -1L)

    private const val REQUEST_COUNT = "consent_request_count"

    @JvmStatic
    fun setTimestamp(time: Long) {
        preferences.edit().putLong(lastDeniedConsent.first, time).apply()
    }

    @JvmStatic
    fun setCount(count: Int) {
        preferences.edit().putInt(REQUEST_COUNT, count).apply()
    }

    @JvmStatic
    fun getRequestCount(): Int = preferences.getInt(REQUEST_COUNT, 0)

    /** Stores the time of a new request and counts it. */
    @JvmStatic
    fun setLastRequestTime(time: Long) {
        preferences.edit().putLong(lastDeniedConsent.first, time)
            .putInt(REQUEST_COUNT, getRequestCount() + 1).apply()
    }
}
