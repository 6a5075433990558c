/*
 * Holds the after-scan interstitial and its shared state. preload starts a load only when remote
 * config enables it and no ad is held. InterstitialLoadCallback then stores or clears
 * interstitialAd. InterstitialShowCallback clears it and calls preload again after a show ends.
 */
package app.ads2

import android.os.Handler
import android.os.Looper
import android.util.Log
import runnables.ShowAdRunnable
import app.renvonia.util.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean

object InterstitialAfterScanManager {
    var interstitialAd: InterstitialAd? = null

    var runnableShow: ShowAdRunnable? = null

    var isShowing = false
    val mainHandler = Handler(Looper.getMainLooper())
    val isRetrying = AtomicBoolean(false)
    val isLoading: AtomicBoolean = AtomicBoolean(false)

    var lastDismissTime: Long = 0L
    /**
     * This is lateinit: reading it before it is assigned throws
     * UninitializedPropertyAccessException, and InterstitialShowCallback reads it in each event it
     * logs.
     */
    lateinit var adUnitId: String


    fun preload(placementId: String,ctx: android.content.Context, callback: InterstitialCallback?) {

        // Returns early unless remote config reports "inters_after_scan_back" as true.
        if (!com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("inters_after_scan_back")) {
            return
        }

        // An ad that is already held is kept and not replaced by a new load.
        if (interstitialAd!=null){
            return
        }

        val adRequest = AdRequest.Builder().build()
        AppUtils.getAnalytics()?.logEvent("ad_inters_after_scan_req", null)
        Log.i("[AnalyticsManager]", placementId+" ad_inters_after_scan_req")

        // ctx must be an Activity; otherwise the cast below throws ClassCastException with
        // isLoading already true.
        isLoading.set(true)

        (ctx as android.app.Activity).runOnUiThread(
            InterstitialLoadRunnable(
                ctx,
                adRequest,
                callback,
                placementId
            )
        )
    }

    abstract class InterstitialCallback {
        abstract fun onFinished()
    }
}
