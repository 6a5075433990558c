// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (see MobileAds): a request with
// no targeting. ERROR_CODE_NETWORK_ERROR is the code every load here fails with.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
