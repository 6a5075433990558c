/*
 * Waits SplashIntersAds.timeoutMillis while the lifecycle is at least STARTED. It then cancels the
 * shared show and timeout jobs and reports closed, then dismissed with an empty unit id.
 */
package app.ads.splash

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import adcallbacks.AdCallback
import kotlinx.coroutines.delay

class SplashTimeoutWatcher(
    private val owner: Lifecycle,
    private val callback: AdCallback?
) {
    suspend fun watch() {
        owner.whenStarted {
            delay(SplashIntersAds.timeoutMillis)
            Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
            SplashIntersAds.showJob?.cancel()
            SplashIntersAds.timeoutJob?.cancel()
            callback?.onAdClosed()
            callback?.onAdDismissed("")
        }
    }
}
