package app.ads.splash

import android.app.Activity

/** Starts loading the splash interstitial. */
class SplashPreloadCoroutine(private val activity: Activity) {
    suspend fun launch() {
        SplashIntersAds.pool?.show(activity)
    }
}
