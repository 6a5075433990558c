package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Loads the after-scan interstitial (InterstitialAfterScanManager.adUnitId); run on the UI thread,
 * as the ads SDK wants its loads started there. InterstitialLoadCallback takes the result.
 */
class InterstitialLoadRunnable(
    val context: Context,
    val adRequest: AdRequest,
    val callback: InterstitialAfterScanManager.InterstitialCallback?,
    val placementId: String
) : Runnable {
    override fun run() {
        InterstitialAd.load(
            context,
            InterstitialAfterScanManager.adUnitId,
            adRequest,
            InterstitialLoadCallback(callback, placementId, context)
        )
    }
}
