/*
 * Reacts to history native ad events. A failed load clears HistoryNativeAdManager.isLoading and,
 * when AppUtils returns a crash reporter, records an exception carrying the error's domain, code
 * and message. A click calls AppOpenManager.disableAppOpenResumeOnce.
 */
package app.ads2

import app.renvonia.util.AppUtils
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class HistoryNativeAdErrorListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val errorMessage = String.format(
            "domain: %s, code: %d, message: %s",
            adError.domain,
            adError.code,
            adError.message
        )
        HistoryNativeAdManager.isLoading.set(false)
        val e = Exception("Failed to load native ad with error $errorMessage")
        val crashReporter = AppUtils.getCrashReporter()
        if (crashReporter != null) {
            crashReporter.recordException(e)
        }
    }

    override fun onAdClicked() {
        AppOpenManager.disableAppOpenResumeOnce()
    }


}
