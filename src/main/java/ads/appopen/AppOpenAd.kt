package ads.appopen

import adcallbacks.AdCallback
import android.app.Activity
import android.content.Context
import app.ads.FullScreenAdUnit
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CompletableDeferred

/**
 * The app-open ad unit of AppOpenAdManager's pool. The tree gives no unit id for it, so it loads
 * Google's documented sample app-open unit.
 */
class AppOpenAd : FullScreenAdUnit<com.google.android.gms.ads.appopen.AppOpenAd>("ca-app-pub-3940256099942544/9257395921", "app_open_ad", "ads_AppOpenAd") {
    /** The label of this unit's loads in the log and in its "<label>_loaded" event. */
    @JvmField
    val loadStrategy = "app_open"

    override fun startLoad(context: Context, request: AdRequest, result: CompletableDeferred<com.google.android.gms.ads.appopen.AppOpenAd?>, listener: AdCallback?) {
        com.google.android.gms.ads.appopen.AppOpenAd.load(context, adUnitId, request, AdLoadCallback(this, listener, result))
    }

    override fun present(ad: com.google.android.gms.ads.appopen.AppOpenAd, activity: Activity, callback: AdCallback, contentCallback: FullScreenContentCallback) {
        ad.setFullScreenContentCallback(contentCallback)
        ad.show(activity)
    }
}
