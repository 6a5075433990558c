package adcallbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue

/**
 * The events of one ad unit's load and show, told to whoever asked for them. Every member does
 * nothing by default, so a listener overrides only what it needs. The pools take it as their show
 * and load listener (AdPool, the app-open loaders), and the splash takes it for its ad flow.
 */
abstract class AdCallback {
    open fun onAdClosed() {}

    open fun onAdShown(adUnitId: String) {}

    open fun onAdLoaded(adUnitId: String) {}

    open fun onAdClicked(adUnitId: String) {}

    open fun onAdDismissed(adUnitId: String) {}

    open fun onAdImpression(adUnitId: String) {}

    open fun onAdSkipped() {}

    open fun onAdFailedToLoad(adUnitId: String, error: AdError) {}

    open fun onAdFailedToShow(adUnitId: String, error: AdError) {}

    open fun onPaidEvent(value: AdValue) {}
}
