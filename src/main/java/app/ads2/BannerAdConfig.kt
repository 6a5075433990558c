package app.ads2

import n4.h_2

class BannerAdConfig {
    val adUnitId: String = "YOUR_BANNER_AD_UNIT_ID"
    val adType: String = "banner_ads"
    /**
     * Null until a caller assigns a listener; this class never sets it.
     */
    var listener: h_2? = null
}
