package ads

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import app.renvonia.util.AppUtils
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The native ad of the language screen, like HistoryNativeAdManager: the latest loaded ad lives in
 * a StateFlow that the screen collects. The tree gives no unit id for it, so it loads Google's
 * documented sample native unit.
 */
object LanguageNativeAdManager {
    private const val placementId = "LanguageNativeAd"
    private const val adUnitId = "ca-app-pub-3940256099942544/2247696110"
    val isLoading = AtomicBoolean(false)

    private val adStateFlow = MutableStateFlow<NativeAd?>(null)
    val currentAdStateFlow: StateFlow<NativeAd?> = adStateFlow

    fun requestAd(ctx: Context) {
        AppUtils.logEvent(
            "ad_native_language_request",
            bundleOf("placement_id" to placementId, "ad_unit_id" to adUnitId)
        )
        Log.i("@@@LanguageNativeAd", "Request Ads")
        isLoading.set(true)
        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .build()
        AdLoader.Builder(ctx, adUnitId)
            .forNativeAd { ad ->
                adStateFlow.value = ad
                isLoading.set(false)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading.set(false)
                    AppUtils.logException(Exception("Failed to load native ad with error ${adError.message}"))
                }

                override fun onAdClicked() {
                    AppOpenManager.disableAppOpenResumeOnce()
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Destroys the held ad and forgets it (the language screen is gone). */
    fun destroy() {
        adStateFlow.value?.destroy()
        adStateFlow.value = null
    }
}
