/*
 * Loads one native ad for the history screen and binds it into a layout. requestAd logs a request
 * event, marks isLoading and starts an AdLoader; its success callback destroys any ad already held
 * and publishes the new one through adStateFlow, while failures go to
 * HistoryNativeAdErrorListener. showAd reads the latest value of that flow, so it displays
 * something only after a load has succeeded. It fills each asset view it finds before handing the
 * ad to the NativeAdView.
 */
package app.ads2

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object HistoryNativeAdManager {
    /**
     * Sent as placement_id in the request analytics event.
     */
    val placementId = "HistoryNativeAd"
    /**
     * Holds the unit id of the most recent requestAd call; it is written through this. because a
     * local of the same name shadows it inside requestAd.
     */
    private var adUnitId: String = ""
    /**
     * Set true when a request starts; in the code here only HistoryNativeAdErrorListener sets it
     * back to false, on a failed load.
     */
    val isLoading = AtomicBoolean(false)

    // Interface Callback (nếu cần dùng tiếp)
    interface HistoryNativeAdCallback {
        fun onAdReady()
    }

    // **StateFlow để quan sát trạng thái của Native Ad**
    private val adStateFlow = MutableStateFlow<NativeAd?>(null)
    private val currentAdState: StateFlow<NativeAd?> = adStateFlow // Trả về dưới dạng StateFlow
    /** The same flow, for the screens that show the ad. */
    val currentAdStateFlow: StateFlow<NativeAd?> get() = currentAdState


    fun requestAd(ctx: Context) {
        val adUnitId = "YOUR_HISTORY_NATIVE_AD_UNIT_ID"

        AppUtils.logEvent(
            "ad_native_language_request",
            bundleOf(
                "placement_id" to placementId,
                "ad_unit_id" to adUnitId
            )
        )
        Log.i("@@@HistoryNativeAd", "Request Ads")
        isLoading.set(true)

        this.adUnitId=adUnitId

        val builder = NativeAdOptions.Builder()
        val mVideoOptionsBuilder = VideoOptions.Builder().setStartMuted(true)
        builder.setVideoOptions((mVideoOptionsBuilder.build()))
        val nativeAdOptions = builder.build()

        val adLoader = AdLoader.Builder(ctx, adUnitId)
            .forNativeAd { ad ->
                // **CẬP NHẬT STATE KHI CÓ QUẢNG CÁO**
                // The ad it replaces is destroyed first.
                adStateFlow.value?.destroy()
                // Assigning a new NativeAd emits it to every collector of currentAdStateFlow,
                // because StateFlow emits only when the value differs.
                adStateFlow.value = ad
            }
            .withAdListener(HistoryNativeAdErrorListener())
            .withNativeAdOptions(nativeAdOptions)
            .build()
        // Loading is asynchronous: the result arrives later through the forNativeAd lambda or the
        // error listener, not before this method returns.
        adLoader.loadAd(AdRequest.Builder().build())
    }



    /**
     * Precondition: view must contain R.id.native_ad_view, whose visibility is set without a null
     * check. The other asset views, including the shimmer, may be absent and are then skipped.
     */
    fun showAd(view: View) {

        if (currentAdState.value==null) {
            Log.i("@@@HistoryNativeAd", "currentNativeAd null => not show")
            return
        }

        Log.i("@@@HistoryNativeAd", "ad shown")
        val adView = view.findViewById<NativeAdView>(R.id.native_ad_view)
        adView.visibility = View.VISIBLE
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        val priceView = adView.findViewById<TextView>(R.id.ad_price)
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        val iconView = adView.findViewById<ImageView>(R.id.ad_logo)
        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        val shimmerView = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        shimmerView?.visibility = View.GONE


        headlineView?.let {
            it.text=currentAdState.value?.headline
            adView.headlineView = it
        }

        bodyView?.let {
            it.text=currentAdState.value?.body
            val bodyString = currentAdState.value?.body
            // A missing body uses INVISIBLE, which keeps its space in the layout. A missing price,
            // icon or call to action uses GONE and collapses.
            it.visibility = if (bodyString==null) View.INVISIBLE else View.VISIBLE
            bodyView?.let {
                adView.bodyView = it
            }
        }

        priceView?.let {
            val price = currentAdState.value?.price
            it.text = price
            it.visibility = if (price==null) View.GONE  else View.VISIBLE
            adView.priceView = it
        }
        iconView?.let {
            val ico = currentAdState.value?.icon
            it.setImageDrawable(ico?.drawable)
            it.visibility = if (ico==null) View.GONE else View.VISIBLE
            adView.iconView = it
        }
        advertiserView?.let {
            // The advertiser view changes only when the ad has an advertiser or a store; if both
            // are null, it keeps the text and visibility the layout gave it.
            currentAdState.value?.advertiser?.let { ad ->
                it.text = ad
                it.visibility = View.VISIBLE
            }
            adView.advertiserView = it

            // Fallback: If app stores don't show the Advertiser field, try the Store field
            if (currentAdState.value?.advertiser == null) {
                (currentAdState.value)?.store?.let { store ->
                    it.text = store
                    it.visibility = View.VISIBLE
                }
            }
        }
        mediaView?.let {
            val media = currentAdState.value?.mediaContent
            // An ad without media content throws NullPointerException here when the layout has an
            // ad_media view.
            it.mediaContent=media!!

            it.visibility = View.VISIBLE
            adView.mediaView = it
        }
        callToActionView?.let {
            val cta = currentAdState.value?.callToAction
            it.text = cta
            it.visibility = if (cta==null) View.GONE else View.VISIBLE
            adView.callToActionView = it
        }

        currentAdState.value?.let {
            // setNativeAd runs after all asset views are assigned, so the registration covers
            // them.
            adView.setNativeAd(it)
        }

        // After registration, body, price, advertiser and media stop taking clicks themselves;
        // headline, icon and call to action are left unchanged.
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
