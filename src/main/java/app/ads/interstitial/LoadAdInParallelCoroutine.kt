/*
 * Starts loading one ad unit with the shared context, timeout, mode and listener, and ignores
 * whether it loaded.
 */
package app.ads.interstitial

import android.content.Context
import app.ads.callback.AdLoadListener
import app.ads.units.AdUnitConfig

suspend fun LoadAdInParallelCoroutine(
    mode: Int,
    timeout: Long,
    activity: Context,
    callback: AdLoadListener,
    config: AdUnitConfig
) {
    // Loads this single ad unit
    config.load(activity, timeout, mode, callback)
}
