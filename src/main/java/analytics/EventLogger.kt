package analytics

import android.os.Bundle
import app.renvonia.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Named analytics events of the consent flow and the app-open ads, sent through
 * [AppUtils.analytics] (nothing is sent while it is null). Java reaches it as
 * `EventLogger.INSTANCE` or `EventLogger.instance`.
 */
object EventLogger {

    @JvmField
    val instance: EventLogger = this

    fun logEvent(name: String) {
        AppUtils.logEvent(name, null)
    }

    fun log(name: String) = logEvent(name)

    /** A paid ad event under the ad's unit name; the value comes in micros of the currency. */
    fun logAdValue(name: String, valueMicros: Long, currencyCode: String, precision: Int) {
        val params = Bundle()
        params.putDouble(FirebaseAnalytics.Param.VALUE, valueMicros / 1_000_000.0)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        params.putInt("precision", precision)
        AppUtils.logEvent(name, params)
    }
}
