package app.open.ad

import adcallbacks.AdCallback as AdLoadListener
import ads.appopen.AppOpenAd as AppOpenAdLoader
import android.content.Context

/**
 * Uses only the given loader and ignores the result its load returns.
 */
suspend fun loadAdInParallel(
    loader: AppOpenAdLoader,
    context: Context,
    timeoutMs: Long,
    mode: Int,
    listener: AdLoadListener?
) {
    loader.load(context, timeoutMs, mode, listener)
}
