package runnables

import android.app.Activity
import android.util.Log
import app.ads2.InterstitialAfterScanManager

/**
 * Shows the after-scan interstitial that InterstitialAfterScanManager holds over [activity]. The
 * caller has set its show callback, which calls [callback] when the ad ends. With no ad held, the
 * caller moves on at once through [callback]. [kind] is the caller's kind of placement (1: back
 * after a scan).
 */
class ShowAdRunnable(
    val placementId: String,
    val callback: InterstitialAfterScanManager.InterstitialCallback,
    val activity: Activity,
    val kind: Int
) : Runnable {
    override fun run() {
        val ad = InterstitialAfterScanManager.interstitialAd
        if (ad == null) {
            Log.i("[AnalyticsManager]", "$placementId: no interstitial loaded => not show")
            callback.onFinished()
            return
        }
        InterstitialAfterScanManager.isShowing = true
        ad.show(activity)
    }
}
