/*
 * Fills in the two steps that FullScreenAdUnit leaves open for an interstitial. startLoad turns
 * the SDK's load callback into completion of the deferred that load() awaits under its timeout and
 * retries. present attaches the paid-event and content callbacks, then shows the ad.
 */
package adunits

import adcallbacks.AdCallback
import android.app.Activity
import android.content.Context
import app.ads.FullScreenAdUnit
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CompletableDeferred

/**
 * An interstitial unit of the splash pool (AdSequence). The tree gives no unit id for it, so it
 * loads Google's documented sample interstitial unit.
 */
class AdUnitConfig : FullScreenAdUnit<InterstitialAd>("ca-app-pub-3940256099942544/1033173712", "splash_inters_ad", "ads_AdUnitConfig") {
    override fun startLoad(context: Context, request: AdRequest, result: CompletableDeferred<InterstitialAd?>, listener: AdCallback?) {
        InterstitialAd.load(context, adUnitId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                result.complete(ad)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Only failures go to the listener here. Success reaches it as onAdLoaded from
                // FullScreenAdUnit.load, after the ad is stored.
                listener?.onAdFailedToLoad(adUnitName, adError)
                // Completing with null, rather than leaving the deferred open, lets load() count
                // this try as failed at once instead of waiting out the timeout.
                result.complete(null)
            }
        })
    }

    override fun present(ad: InterstitialAd, activity: Activity, callback: AdCallback, contentCallback: FullScreenContentCallback) {
        ad.setOnPaidEventListener { callback.onPaidEvent(it) }
        ad.setFullScreenContentCallback(contentCallback)
        ad.show(activity)
    }
}
