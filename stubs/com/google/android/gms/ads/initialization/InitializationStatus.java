// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.initialization.InitializationStatus
// (see MobileAds). The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
