package app.ads2

import analytics.EventLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView

class BannerAdConfig {
    val adUnitId: String = "YOUR_BANNER_AD_UNIT_ID"
    val adType: String = "banner_ads"
    /**
     * Null until a caller assigns a listener; this class never sets it.
     */
    var listener: AdListener? = null

    /** The banner the screen adds to its layout. */
    lateinit var adView: AdView

    /** Logs the banner's paid event under its ad type. */
    fun onPaidEvent(value: AdValue) {
        EventLogger.logAdValue(adType, value.valueMicros, value.currencyCode, value.precisionType)
    }
}
