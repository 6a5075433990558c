package adunits

import adcallbacks.AdCallback
import android.content.Context
import android.util.Log
import app.ads.AdPool
import app.open.ad.loadAdInAlternative
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The splash interstitial pool: its units are loaded one after another, in order, until one loads.
 */
class AdSequence(units: Array<AdUnitConfig>, val name: String) :
    AdPool<InterstitialAd, AdUnitConfig>(units, true, CoroutineScope(Dispatchers.IO)) {
    val logTag = "ads_AdSequence"

    /** Starts loading, unless a unit is already loading or ready. */
    override fun show(context: Context, timeout: Long, retries: Int, callback: AdCallback?) {
        val current = currentState()
        if (current == State.Loading || current == State.Ready) {
            Log.i(logTag, "loadAds: $name is already loading or ready: status=$current")
            return
        }
        Log.i(logTag, "loadAds: $name")
        scope.launch { loadAdInAlternative(this@AdSequence, context, timeout, retries, callback) }
    }

    /** The first ready unit in order, or null; with [withPreload], a load is started when none is ready. */
    fun nextAdUnit(context: Context, withPreload: Boolean, callback: AdCallback?): AdUnitConfig? {
        adList.firstOrNull { it.state.value == State.Ready }?.let { return it }
        if (withPreload) {
            show(context, 30000L, 2, callback)
        }
        return null
    }
}
