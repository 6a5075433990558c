package app.ads.splash

import adunits.AdSequence
import android.app.Dialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the splash interstitial: its pool, the screen it may show over, its timings, the
 * loading dialog and the splash's show and timeout jobs. One object, which the splash set-up
 * (SplashAdLoader) calls AdConfig: its parallelJob is [pool], splashTimeout [timeoutMillis],
 * waitFetchPayInnerInSplash [dialogDelayMillis], jobFetchPayload [showJob] (the show job) and
 * jobLoadSplashTimeOut [timeoutJob] (the timeout job).
 */
object SplashIntersAds {
    enum class LoadResult { NONE, FAIL }

    @JvmField
    var pool: AdSequence? = null

    @JvmField
    var allowScreen: Class<*>? = null

    /** How long the splash waits for its ad before moving on. */
    @JvmField
    var timeoutMillis: Long = 23000L

    /** How long the loading dialog stays up before the ad is shown. */
    @JvmField
    var dialogDelayMillis: Long = 1800L

    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var showJob: Job? = null

    @JvmField
    var timeoutJob: Job? = null

    @JvmField
    val loadResult = MutableStateFlow(LoadResult.NONE)
}
