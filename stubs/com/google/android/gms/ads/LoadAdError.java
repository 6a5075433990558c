// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (see MobileAds): what every
// load here reports, with AdRequest.ERROR_CODE_NETWORK_ERROR, since no ad server answers.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
