package app.ads.interstitial

import android.content.Context
import app.ads.callback.AdLoadListener
import app.ads.units.AdSequence

/**
 * Each load suspends until it finishes, so units are tried strictly in list order. An empty list
 * loads nothing.
 */
suspend fun LoadAdInAlternativeCoroutine(
    controller: AdSequence,
    activity: Context,
    timeout: Long,
    mode: Int,
    callback: AdLoadListener
) {
    // Tries ads one by one and stops at the first one that loads
    for (config in controller.units) {
        // The callback is passed to every attempt, so it can hear from several failed units before
        // one succeeds.
        val result = config.load(activity, timeout, mode, callback)
        if (result) {
            return
        }
    }
}
