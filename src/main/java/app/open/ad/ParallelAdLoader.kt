/*
 * Hands timeout, retries and listener to one AppOpenAd's load, discarding any value it returns.
 */
package app.open.ad

import adcallbacks.AdCallback
import ads.appopen.AppOpenAd
import android.content.Context

suspend fun loadAdInParallel(
    loader: AppOpenAd,
    context: Context,
    timeoutMs: Long,
    retries: Int,
    listener: AdCallback?
) {
    loader.load(context, timeoutMs, retries, listener)
}
