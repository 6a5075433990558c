/*
 * Requests and displays the home screen's native ad. requestAd marks isLoading, logs a generate
 * request event and starts an AdLoader. On success the ad replaces currentNativeAd and the
 * optional callback is told; on failure HomeNativeAdErrorListener takes over. showAd logs whether
 * an ad was available, then fills the layout's asset views from currentNativeAd and registers the
 * ad with the NativeAdView.
 */
package app.ads2

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.renvonia.util.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.lordevo.barcodescanner.scannerapp.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * requestAd stores the loaded ad in currentNativeAd, which showAd binds, then tells the callback.
 */
object HomeNativeAdManager {
    val isLoading = AtomicBoolean(false)
    /**
     * Unit id of the last requestAd call, reported by showAd in its shown and null events.
     */
    var lastAdUnitId: String = ""

    // Định nghĩa Interface để báo lại khi có quảng cáo
    interface NativeAdLoadCallback {
        fun onAdLoaded(nativeAd: NativeAd)
    }

    /**
     * Replaced on each successful load; showAd reads it at call time, so it shows whichever ad
     * arrived last.
     */
    var currentNativeAd: NativeAd? = null
    /**
     * The callback may be null; it is called only on success and never on failure.
     */
    fun requestAd(ctx: Context, callback: NativeAdLoadCallback?) {
        // Used as placement_id in the request event; showAd reports the class's simple name
        // instead.
        val placementId = "HomeNativeAdManager"
        val adUnitId = "YOUR_HOME_NATIVE_AD_UNIT_ID"

        AppUtils.logEvent(
            "ad_native_generate_request",
            bundleOf("placement_id" to placementId, "ad_unit_id" to adUnitId)
        )

        Log.i("@@@HomeNativeAd", "Request Ads")
        lastAdUnitId=adUnitId

        val builder = NativeAdOptions.Builder()
        val mVideoOptionsBuilder = VideoOptions.Builder().setStartMuted(true)
        // Video creatives start muted.
        builder.setVideoOptions((mVideoOptionsBuilder.build()))
        val nativeAdOptions = builder.build()

        // Khởi tạo AdLoader
        val adLoader = AdLoader.Builder(ctx, adUnitId)
            // 1. Callback khi Ad load thành công
            .forNativeAd { ad ->
                currentNativeAd = ad
                // isLoading is cleared before the callback runs, so a callback that reads it sees
                // false.
                isLoading.set(false)
                callback?.onAdLoaded(ad)
            }
            // 2. Callback khi load lỗi
            .withAdListener(HomeNativeAdErrorListener())
            .withNativeAdOptions(nativeAdOptions)
            .build()

        // 3. Request quảng cáo (Tốn 1 AdRequest)
        isLoading.set(true)
        // isLoading is cleared by the success callback above, or by HomeNativeAdErrorListener when
        // this load fails.
        adLoader.loadAd(AdRequest.Builder().build())
    }
    /**
     * Unlike the history screen, this container must hold both R.id.shimmer_view_container and
     * R.id.native_ad_view. Each is used without a null check, so a missing one throws
     * NullPointerException.
     */
    fun showAd(view: FrameLayout) {
        // With no loaded ad, only the null event is logged and the layout keeps its shimmer.
        if (currentNativeAd==null){
            AppUtils.logEvent(
                "ad_native_generate_null",
                bundleOf(
                    "placement_id" to  (HomeNativeAdManager::class.java).simpleName,
                    "ad_unit_id" to lastAdUnitId
                )
            )
            Log.i("@@@HomeNativeAd","currentNativeAd null => not show")

            return
        }
        // Logged before binding, so it counts calls that had an ad, not completed renders.
        AppUtils.logEvent(
            "ad_native_generate_shown",
            bundleOf(
                "placement_id" to  (HomeNativeAdManager::class.java).simpleName,
                "ad_unit_id" to lastAdUnitId
            )
        )
        Log.i("@@@HomeNativeAd","ad shown")
        val shimmerView = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        shimmerView.visibility = View.GONE
        val adView = view.findViewById<NativeAdView>(R.id.native_ad_view)
        adView.visibility = View.VISIBLE

        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        val priceView = adView.findViewById<TextView>(R.id.ad_price)
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        val iconView = adView.findViewById<ImageView>(R.id.ad_logo)
        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Each asset view is optional; each one found is filled and assigned to adView so the SDK
        // can tie the view to its asset.
        headlineView?.let {
            it.text=currentNativeAd?.headline
            adView.headlineView = it
        }

        bodyView?.let {
            it.text=currentNativeAd?.body
            val bodyString = currentNativeAd?.body
            // A null body keeps its space with INVISIBLE; a null price, icon or call to action
            // collapses with GONE.
            it.visibility = if (bodyString==null) View.INVISIBLE else View.VISIBLE
            bodyView?.let {
                adView.bodyView = it
            }
        }

        priceView?.let {
            val price = currentNativeAd?.price
            it.text = price
            it.visibility = if (price==null) View.GONE  else View.VISIBLE
            adView.priceView = it
        }
        iconView?.let {
            val ico = currentNativeAd?.icon
            it.setImageDrawable(ico?.drawable)
            it.visibility = if (ico==null) View.GONE else View.VISIBLE
            adView.iconView = it
        }

        advertiserView?.let {
            // Advertiser text wins and store is the fallback; with neither, the view keeps its
            // layout state. Example: advertiser null and store set shows the store.
            currentNativeAd?.advertiser?.let { ad ->
                it.text = ad
                it.visibility = View.VISIBLE
            }
            adView.advertiserView = it

            // Fallback: If app stores don't show the Advertiser field, try the Store field
            if (currentNativeAd?.advertiser == null) {
                currentNativeAd?.store?.let { store ->
                    it.text = store
                    it.visibility = View.VISIBLE
                }
            }
        }

        mediaView?.let {
            val media = currentNativeAd?.mediaContent
            // Throws NullPointerException for an ad with no media content when the layout has
            // ad_media.
            it.mediaContent=media!!

            it.visibility = View.VISIBLE
            adView.mediaView = it
        }
        callToActionView?.let {
            val cta = currentNativeAd?.callToAction
            it.text = cta
            it.visibility = if (cta==null) View.GONE else View.VISIBLE
            adView.callToActionView = it
        }

        currentNativeAd?.let {
            // Registers the ad after every asset view is assigned.
            adView.setNativeAd(it)
        }

        // Body, price, advertiser and media are made non-clickable after registration.
        bodyView?.let {
            it.isClickable = false
        }
        priceView?.let {
            it.isClickable = false
        }
        advertiserView?.let {
            it.isClickable = false
        }
        mediaView?.let {
            it.isClickable = false
        }
    }
}
