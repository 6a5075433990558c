package app.open.ad

import adcallbacks.AdCallback
import app.ads.AdPool
import android.content.Context

// Tries each loader in turn and stops at the first one that reports success.
suspend fun loadAdInAlternative(
    pool: AdPool<*, *>,
    context: Context,
    timeoutMs: Long,
    retries: Int,
    listener: AdCallback?
) {
    for (loader in pool.adList) {
        // Each load suspends until it returns, so loaders are tried one at a time in list order.
        if (loader.load(context, timeoutMs, retries, listener)) break
    }
}
