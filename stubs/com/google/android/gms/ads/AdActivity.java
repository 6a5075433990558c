// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdActivity (see MobileAds), the activity
// full-screen ads are shown in. No ad loads here, so nothing starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
