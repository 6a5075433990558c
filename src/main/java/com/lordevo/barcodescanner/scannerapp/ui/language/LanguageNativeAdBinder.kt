/*
 * Fills the language screen's native ad layout from the ad held in LanguageNativeAdManager, then
 * attaches that ad to the NativeAdView. Each invoke() reads the manager's live values at call
 * time, hides the loading shimmer, and fills every asset view the layout provides. It then
 * registers each of those views on the NativeAdView before calling setNativeAd, as the Google
 * Mobile Ads SDK expects. Views the layout lacks are skipped, and absent optional assets are
 * hidden.
 */
package com.lordevo.barcodescanner.scannerapp.ui.language

import ads.LanguageNativeAdManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.lordevo.barcodescanner.scannerapp.R

/**
 * Fills the native ad layout on the language screen from LanguageNativeAdManager.currentNativeAd. If no ad
 * is held, nothing changes and the loading shimmer stays visible.
 */
class LanguageNativeAdBinder(private val activity: LanguageActivity) {

    /**
     * Called as binder(), and touches views, so it belongs on the main thread. Calling it again
     * re-reads the manager, so it rebinds whatever ad is held at that moment.
     */
    operator fun invoke() {
        val binding = activity.binding
        val container = binding.adsNativeContainer.adNativeContainer
        if (LanguageNativeAdManager.currentNativeAd.value == null) {
            Log.i("@@@LanguageNativeAd", "currentNativeAd null => not show")
            return
        }
        // Hide the loading shimmer and show the ad view
        container.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
        val nativeAdView = container.findViewById<NativeAdView>(R.id.native_ad_view)
        nativeAdView.visibility = View.VISIBLE

        // Views
        val adHeadline: TextView? = nativeAdView.findViewById(R.id.ad_headline)
        val adPrice: TextView? = nativeAdView.findViewById(R.id.ad_price)
        val adBody: TextView? = nativeAdView.findViewById(R.id.ad_body)
        val adCallToAction: Button? = nativeAdView.findViewById(R.id.ad_call_to_action)
        val adAppIcon: ImageView? = nativeAdView.findViewById(R.id.ad_logo)
        val adAdvertiser: TextView? = nativeAdView.findViewById(R.id.ad_advertiser)
        val adMedia: MediaView? = nativeAdView.findViewById(R.id.ad_media)
        // Headline
        adHeadline?.let {
            it.text = LanguageNativeAdManager.currentNativeAd.value?.headline
            nativeAdView.headlineView = it
        }
        // Body (optional)
        adBody?.let {
            it.text = LanguageNativeAdManager.currentNativeAd.value?.body
            // Body uses INVISIBLE, so its space is kept. Price, icon and call to action use GONE
            // and collapse when absent.
            it.visibility = if (LanguageNativeAdManager.cachedNativeAd.value?.body == null) View.INVISIBLE else View.VISIBLE
            nativeAdView.bodyView = it
        }

        // Price (optional)
        adPrice?.let {
            val price = LanguageNativeAdManager.currentNativeAd.value?.price
            it.text = price
            it.visibility = if (price == null) View.GONE else View.VISIBLE
            nativeAdView.priceView = it
        }

        // App icon (optional)
        adAppIcon?.let {
            val icon = LanguageNativeAdManager.cachedNativeAd.value?.icon
            it.setImageDrawable(icon?.drawable)
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
            nativeAdView.iconView = it
        }

        // Advertiser (optional), falls back to the store name
        adAdvertiser?.let {
            // When an advertiser name exists it is shown. Otherwise the store name below is used;
            // for example, a null advertiser with store "Google Play" shows "Google Play". With
            // neither, the view keeps its layout defaults but is still registered.
            LanguageNativeAdManager.currentNativeAd.value?.let { ad ->
                ad.advertiser?.let { advertiserText ->
                    it.text = advertiserText
                    it.visibility = View.VISIBLE
                }
            }
            nativeAdView.advertiserView = it
            if (LanguageNativeAdManager.currentNativeAd.value?.advertiser == null) {
                LanguageNativeAdManager.currentNativeAd.value?.store?.let { advertiserText ->
                    adAdvertiser.text = advertiserText
                    adAdvertiser.visibility = View.VISIBLE
                }
            }
        }

        // Media
        adMedia?.let {
            LanguageNativeAdManager.currentNativeAd.value?.let { ad ->
                ad.mediaContent?.let { mediaContent ->
                    it.setMediaContent(mediaContent)
                    it.visibility = View.VISIBLE
                }
            }
            // Registered even when the ad has no media content, in which case the view keeps its
            // layout visibility.
            nativeAdView.mediaView = it
        }

        // CTA button (optional)
        adCallToAction?.let {
            val callToAction = LanguageNativeAdManager.currentNativeAd.value?.callToAction
            it.text = callToAction
            it.visibility = if (callToAction == null) View.GONE else View.VISIBLE
            nativeAdView.callToActionView = it
        }

        // Bind native ad to view
        LanguageNativeAdManager.currentNativeAd.value?.let {
            // Runs only after all asset views above are registered, so the SDK sees the complete
            // set when the ad is attached.
            nativeAdView.setNativeAd(it)
        }

        Log.i("@@@LanguageNativeAd", "ad shown")
        // make it not clickable
        adBody?.isClickable = false
        adPrice?.isClickable = false
        adAdvertiser?.isClickable = false
        adMedia?.isClickable = false
    }
}
