/*
 * Reacts to home native ad events. A failed load clears HomeNativeAdManager.isLoading and, if
 * AppUtils supplies a crash reporter, records an exception built from the error's domain, code and
 * message. A click calls AppOpenManager.disableAppOpenResumeOnce.
 */
package app.ads2

import app.renvonia.util.AppUtils
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class HomeNativeAdErrorListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val errorMessage = String.format(
            "domain: %s, code: %d, message: %s",
            adError.domain,
            adError.code,
            adError.message
        )

        HomeNativeAdManager.isLoading.set(false)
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
