/*
 * Handles paid events from a loaded app-open ad. The value goes first to the optional callback,
 * then to the event logger together with the unit name, the micros amount, the currency and the
 * precision type.
 */
package ads.appopen;

import adcallbacks.AdCallback;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import analytics.EventLogger;

import app.settings.AppSettings;

public final class AdValueForwarder implements OnPaidEventListener {
    public final AppOpenAd ad;
    public final AdCallback callback;

    public AdValueForwarder(AdCallback callback, AppOpenAd appOpenAd) {
        this.callback = callback;
        this.ad = appOpenAd;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onPaidEvent(value);
        }
        String adUnitName = this.ad.adUnitName;
        long valueMicros = value.getValueMicros();
        String currencyCode = value.getCurrencyCode();
        // The currency code is checked only after the callback has run, so the callback has
        // received the value whatever its currency code holds.
        AppSettings.checkNotNullNamed(currencyCode, "adValue.currencyCode");
        EventLogger.instance.logAdValue(adUnitName, valueMicros, currencyCode, value.getPrecisionType());
    }
}
