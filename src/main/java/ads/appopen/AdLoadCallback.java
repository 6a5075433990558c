/*
 * Receives the outcome of one app-open ad load and turns it into the result of a
 * CompletableDeferred: the loaded ad on success, null on failure. The awaiting coroutine therefore
 * sees a failed load as a null value. On success a paid-event forwarder is attached and a load
 * event is logged; on failure the error is logged and reported to the callback.
 */
package ads.appopen;

import android.util.Log;

import adcallbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import analytics.EventLogger;

import kotlinx.coroutines.CompletableDeferred;

public final class AdLoadCallback extends AppOpenAdLoadCallback {
    public final AdCallback callback;
    public final CompletableDeferred future;
    public final AppOpenAd adUnit;

    public AdLoadCallback(AppOpenAd appOpenAd, AdCallback callback, CompletableDeferred pendingResult) {
        this.adUnit = appOpenAd;
        this.callback = callback;
        this.future = pendingResult;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e(this.adUnit.logTag, "loadAd: " + this.adUnit.loadStrategy + " onAdFailedToLoad: " + error.getMessage());
        AdCallback callback = this.callback;
        if (callback != null) {
            // A load failure is reported to the callback, keyed by adUnitName.
            callback.onAdFailedToLoad(this.adUnit.adUnitName, error);
        }
        // The deferred is completed even when callback is null, so a coroutine waiting on it is
        // not left suspended after a failed load.
        this.future.complete(null);
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
        // The forwarder is attached before the deferred is completed, so it is already in place
        // when the awaiting code receives the ad.
        ad.setOnPaidEventListener(new AdValueForwarder(this.callback, this.adUnit));
        EventLogger.instance.log(this.adUnit.loadStrategy + "_loaded");
        this.future.complete(ad);
    }
}
