package app.ads

import adcallbacks.AdCallback
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One full-screen ad unit of a pool (the app-open ad, the splash interstitial). Its state goes
 * None → Loading → Ready or Failure, then Shown while its ad is on screen, and None once it is gone.
 * It holds at most one loaded ad, which a show uses up.
 */
abstract class FullScreenAdUnit<A : Any>(
    @JvmField val adUnitId: String,
    @JvmField val adUnitName: String,
    @JvmField val logTag: String,
) : AdPool.AdSource<A> {
    private val mutableState = MutableStateFlow(AdPool.State.None)
    override val state: StateFlow<AdPool.State> = mutableState

    private var loadedAd: A? = null

    /** Starts the ads SDK's load (on the main thread); completes [result] with the ad, or null when it fails. */
    protected abstract fun startLoad(context: Context, request: AdRequest, result: CompletableDeferred<A?>, listener: AdCallback?)

    /** Hands [callback] to the ad and shows it over [activity]. */
    protected abstract fun present(ad: A, activity: Activity, callback: AdCallback, contentCallback: FullScreenContentCallback)

    /** The unit tries 1 + [retries] times, each try given [timeoutMs]. */
    override suspend fun load(context: Context, timeoutMs: Long, retries: Int, listener: AdCallback?): Boolean {
        for (attempt in 0..retries) {
            mutableState.value = AdPool.State.Loading
            val result = CompletableDeferred<A?>()
            withContext(Dispatchers.Main) { startLoad(context, AdRequest.Builder().build(), result, listener) }
            val ad = withTimeoutOrNull(timeoutMs) { result.await() }
            if (ad != null) {
                loadedAd = ad
                mutableState.value = AdPool.State.Ready
                listener?.onAdLoaded(adUnitName)
                return true
            }
            Log.e(logTag, "load: $adUnitName try ${attempt + 1} of ${retries + 1} failed")
        }
        mutableState.value = AdPool.State.Failure
        return false
    }

    /** Shows the loaded ad; with none, reports closed then dismissed with an empty unit id, so the caller can move on. */
    fun show(activity: Activity, callback: AdCallback) {
        val ad = loadedAd
        if (ad == null) {
            Log.e(logTag, "show: $adUnitName has no ad loaded")
            callback.onAdClosed()
            callback.onAdDismissed("")
            return
        }
        loadedAd = null
        // Used up: no longer Ready, and Shown until it is gone.
        mutableState.value = AdPool.State.Shown
        present(ad, activity, callback, object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = callback.onAdShown(adUnitName)

            override fun onAdImpression() = callback.onAdImpression(adUnitName)

            override fun onAdClicked() = callback.onAdClicked(adUnitName)

            // A load started meanwhile (after the impression) keeps its state.
            override fun onAdDismissedFullScreenContent() {
                mutableState.compareAndSet(AdPool.State.Shown, AdPool.State.None)
                callback.onAdClosed()
                callback.onAdDismissed(adUnitName)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mutableState.compareAndSet(AdPool.State.Shown, AdPool.State.None)
                callback.onAdFailedToShow(adUnitName, adError)
            }
        })
    }
}
