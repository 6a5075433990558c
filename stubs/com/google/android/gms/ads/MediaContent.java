// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MediaContent (see MobileAds): the media of a
// native ad, which the app only hands to a MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
