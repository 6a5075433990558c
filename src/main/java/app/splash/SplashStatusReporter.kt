package app.splash

import adcallbacks.AdCallback
import app.ads.splash.SplashIntersAds
import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity

/** Moves the splash screen on once its ad is over: closed, dismissed, skipped or never started. */
class SplashStatusReporter(private val activity: SplashActivity) : AdCallback() {
    fun report(adUnitId: String) = activity.navigateNext()

    /** Forgets the outcome of an earlier splash ad. */
    fun reset() {
        SplashIntersAds.loadResult.value = SplashIntersAds.LoadResult.NONE
    }

    override fun onAdClosed() = report("")

    override fun onAdDismissed(adUnitId: String) = report(adUnitId)
}
