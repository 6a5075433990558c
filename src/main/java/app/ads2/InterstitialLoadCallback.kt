/*
 * Receives the result of an after-scan interstitial load and updates the shared fields of
 * InterstitialAfterScanManager, so that preload and InterstitialShowCallback can see whether an ad
 * is held.
 */
package app.ads2

import android.content.Context
import android.util.Log
import analytics.EventLogger
import app.renvonia.util.AppUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback
    constructor(
        val callback: InterstitialAfterScanManager.InterstitialCallback?,
        val placementId: String,
        val context: Context
    ) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAfterScanManager.isLoading.set(false)
        InterstitialAfterScanManager.interstitialAd = null
        AppUtils.getAnalytics()?.logEvent("ad_inters_after_scan_failed", null)
        Log.i("[AnalyticsManager]", "ad_inters_after_scan_failed")

        // The caller's onFinished runs on failure too, before any retry starts.
        callback?.onFinished()

        // At most one retry per run of failures: the first failure sees false, sets the flag to
        // true and calls preload with no callback; a second failure sees true and stops. A success
        // resets the flag.
        if (!InterstitialAfterScanManager.isRetrying.getAndSet(true)) {
            InterstitialAfterScanManager.preload(placementId ,context, null)
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AppUtils.getAnalytics()?.logEvent("ad_inters_after_scan_loaded", null)
        Log.i("[AnalyticsManager]", "ad_inters_after_scan_loaded")
        InterstitialAfterScanManager.isLoading.set(false)

        // Paid events are logged under ad_inters_after_scan.
        interstitialAd.setOnPaidEventListener { value ->
            EventLogger.logAdValue("ad_inters_after_scan", value.valueMicros, value.currencyCode, value.precisionType)
        }
        InterstitialAfterScanManager.interstitialAd = interstitialAd
        InterstitialAfterScanManager.isRetrying.set(false)
    }

    }
