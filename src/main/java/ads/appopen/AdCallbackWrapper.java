/*
 * Decorates an AdCallback for app-open ads. Each event is passed on to the optional delegate.
 * Clicks and impressions are also logged under the manager's unit name, and an impression also
 * makes the manager start loading again. The activity is kept so that this reload can be started
 * from inside the impression callback, where the caller gives no context.
 */
package ads.appopen;

import android.app.Activity;

import adcallbacks.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;

import analytics.EventLogger;

import app.settings.AppSettings;

public final class AdCallbackWrapper extends AdCallback {
    public final Activity activity;
    /**
     * May be null. Every override checks it before forwarding, so the wrapper still logs and
     * reloads when there is no delegate.
     */
    public final AdCallback delegate;
    public final AppOpenAdManager manager;

    public AdCallbackWrapper(AdCallback delegate, AppOpenAdManager appOpenAdManager, Activity activity) {
        this.delegate = delegate;
        this.manager = appOpenAdManager;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(String adUnitId) {
        AppSettings.checkParameterNotNull(adUnitId, "adUnitId");
        // The event name is the unit name plus a suffix, so the manager built by AppOpenAdManager
        // logs "app_open_manager_clicked".
        EventLogger.instance.log(this.manager.adUnitName + "_clicked");
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdClicked(adUnitId);
        }
    }

    @Override
    public void onAdDismissed(String adUnitId) {
        AppSettings.checkParameterNotNull(adUnitId, "adUnitId");
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdDismissed(adUnitId);
        }
    }

    @Override
    public void onAdFailedToLoad(String adUnitId, AdError error) {
        AppSettings.checkParameterNotNull(adUnitId, "adUnitId");
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdFailedToLoad(adUnitId, error);
        }
    }

    @Override
    public void onAdFailedToShow(String adUnitId, AdError error) {
        AppSettings.checkParameterNotNull(adUnitId, "adUnitId");
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdFailedToShow(adUnitId, error);
        }
    }

    @Override
    public void onAdImpression(String adUnitId) {
        AppSettings.checkParameterNotNull(adUnitId, "adUnitId");
        EventLogger.instance.log(this.manager.adUnitName + "_impression");
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdImpression(adUnitId);
        }
        // This runs after the delegate has heard of the impression. It starts another load with a
        // 30000 ms timeout and 3 retries, and it passes the raw delegate rather than this wrapper.
        // show returns without loading if the pool is already Loading or Ready.
        this.manager.show(this.activity, 30000L, 3, this.delegate);
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        AppSettings.checkParameterNotNull(adUnitId, "adUnitId");
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdLoaded(adUnitId);
        }
    }

    @Override
    public void onAdSkipped() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdSkipped();
        }
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onPaidEvent(value);
        }
    }
}
