// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdListener (see MobileAds): the events of a
// banner or native ad load. Only the failure is ever reported here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
