package app.ads2

import android.content.Context
import android.util.Log
import app.renvonia.util.AppUtils
import com.google.android.gms.ads.LoadAdError
import t8.j0_2
import x4.b_2

class InterstitialLoadCallback
    constructor(
        val callback: InterstitialAfterScanManager.InterstitialCallback?,
        val placementId: String,
        val context: Context
    ) : b_2() {
    // Clears the ad and the loading flag, releases the caller, then retries at most once.
    override fun d(adError: LoadAdError) {
        InterstitialAfterScanManager.isLoading.set(false)
        InterstitialAfterScanManager.interstitialAd = null
        AppUtils.getAnalytics()?.logEvent("ad_inters_after_scan_failed", null)
        Log.i("[AnalyticsManager]", "ad_inters_after_scan_failed")

        // The caller is released before the retry, so it never waits for a second attempt.
        callback?.onFinished()

        // isRetrying stays true until a load succeeds. Two failures in a row therefore trigger one
        // preload, not two.
        if (!InterstitialAfterScanManager.isRetrying.getAndSet(true)) {
            InterstitialAfterScanManager.preload(placementId ,context, null)
        }
    }

    override fun e(interstitialAd: Any?) {
        // Throws ClassCastException if the loaded object is not x4.a_2.
        val ads = interstitialAd as x4.a_2
        AppUtils.getAnalytics()?.logEvent("ad_inters_after_scan_loaded", null)
        Log.i("[AnalyticsManager]", "ad_inters_after_scan_loaded")
        InterstitialAfterScanManager.isLoading.set(false)

        ads.f(j0_2(ads))
        InterstitialAfterScanManager.interstitialAd = ads
        // A success re-arms the single retry for the next failure.
        InterstitialAfterScanManager.isRetrying.set(false)
    }

    }
