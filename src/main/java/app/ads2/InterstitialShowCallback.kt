/*
 * Handles the full-screen lifecycle of a shown after-scan interstitial. Both a failure to show and
 * a dismissal clear the ad and isShowing in InterstitialAfterScanManager, call the caller's
 * onFinished and start a new preload. A click is logged and calls
 * AppOpenManager.disableAppOpenResumeOnce.
 */
package app.ads2

import android.content.Context
import androidx.core.os.bundleOf
import app.renvonia.util.AppUtils
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialShowCallback(
    val callback: InterstitialAfterScanManager.InterstitialCallback,
    val context: Context
) : FullScreenContentCallback() {
    /**
     * Reported as placement_id in every event from this callback.
     */
    val placementId ="BackAfterScan"

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAfterScanManager.isShowing = false

        // Cleared before the preload below, which returns early while an ad is held.
        InterstitialAfterScanManager.interstitialAd = null

        AppUtils.logEvent(
            "ad_inters_info_failed_show",
            bundleOf(
                "placement_id" to placementId,
                "ad_unit_id" to InterstitialAfterScanManager.adUnitId
            )
        )
        AppUtils.logException(Exception(adError.toString()))
        // This preload passes a null callback, so the onFinished call on the next line is the
        // caller's only notification.
        InterstitialAfterScanManager.preload("PreloadAfterFailedToShow" ,context, null)
        callback.onFinished()

    }

    override fun onAdClicked() {
        AppUtils.logEvent(
            "ad_inters_info_adClicked",
            bundleOf("placement_id" to placementId, "ad_unit_id" to InterstitialAfterScanManager.adUnitId)
        )
        AppOpenManager.disableAppOpenResumeOnce()


    }

    override fun onAdDismissedFullScreenContent() {
        // Must be null before the preload at the end of this method; otherwise that preload
        // returns without loading.
        InterstitialAfterScanManager.interstitialAd = null
        InterstitialAfterScanManager.isShowing = false
        callback.onFinished()

        AppUtils.logEvent("ad_inters_info_dismiss",
            bundleOf(
                "placement_id" to placementId, "ad_unit_id" to InterstitialAfterScanManager.adUnitId
            ))

        InterstitialAfterScanManager.lastDismissTime = System.currentTimeMillis();
        InterstitialAfterScanManager.preload("PreloadAfterDismiss" ,context, null)

    }

    override fun onAdShowedFullScreenContent() {
    }
}
