package ads.appopen;

import android.util.Log;

import adcallbacks.AdCallback;

import adsdk.LoadFailure;

import analytics.EventLogger;

import coroutines.PendingResult;

import opensdk.LaunchAd;

public final class AdLoadCallback extends LaunchAd.LoadCallback {
    public final AdCallback callback;
    public final PendingResult future;
    public final AppOpenAd manager;

    public AdLoadCallback(AppOpenAd appOpenAd, AdCallback callback, PendingResult pendingResult) {
        this.manager = appOpenAd;
        this.callback = callback;
        this.future = pendingResult;
    }

    @Override
    public void onAdFailedToLoad(LoadFailure error) {
        Log.e(this.manager.logTag, "loadAd: " + this.manager.loadStrategy + " onAdFailedToLoad: " + error.message);
        AdCallback callback = this.callback;
        if (callback != null) {
            // A load failure is reported to the callback as onAdFailedToShow, keyed by adUnitName.
            callback.onAdFailedToShow(this.manager.adUnitName, error);
        }
        // Completing with null on failure lets the waiting loader resume instead of hanging.
        this.future.complete(null);
    }

    @Override
    public void onAdLoaded(Object obj) {
        LaunchAd ad = (LaunchAd) obj;
        // The paid-event listener is attached before the ad is handed on through the future.
        ad.setPaidEventListener(new AdValueForwarder(this.callback, this.manager));
        EventLogger.instance.log(this.manager.loadStrategy + "_loaded");
        this.future.complete(ad);
    }
}
