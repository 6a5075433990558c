/*
 * Shows the splash interstitial ad behind a full-screen loading dialog once the shared pool
 * reports Ready. While the lifecycle is at least STARTED, launch collects the pool's state; each
 * Ready emission builds and shows the dialog, waits SplashIntersAds.dialogDelayMillis, then asks
 * the pool for its next ad unit and shows it. The dialog is also put in
 * SplashIntersAds.loadingDialog so that later ad callbacks can close it. A wrapper callback passes
 * every ad event on to the optional caller callback. When the ad is shown, it also cancels the
 * shared showJob and timeoutJob, the same jobs that SplashTimeoutWatcher cancels.
 */
package app.ads.splash

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import app.ads.AdPool.State as AdState
import adcallbacks.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.lordevo.barcodescanner.scannerapp.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class SplashShowAdsLauncher(
    private val owner: Lifecycle,
    private val activity: Activity,
    private val callback: AdCallback?
) {
    suspend fun launch() {
        owner.whenStarted {
            // The pool is read once here; if it is null, nothing is collected and no callback
            // fires from this method.
            SplashIntersAds.pool?.let { pool ->
                pool.state.collectLatest { state ->
                    if (state != AdState.Ready) {
                        // A state other than Ready only ends the handling of that one emission.
                        // Collection goes on, so a later Ready runs the whole show path again.
                        return@collectLatest
                    }
                    val dialog = Dialog(activity).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // The dialog cannot be cancelled, so back presses or outside touches
                        // cannot close the overlay; only the code paths here dismiss it.
                        setCancelable(false)
                    }
                    val layout = LinearLayout(activity).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                    val progressBar = ProgressBar(activity).apply {
                        isIndeterminate = true
                        // setPadding takes raw pixels, so this is 20 px and not 20 dp.
                        val padding = 20
                        setPadding(padding, padding, padding, padding)
                    }
                    layout.addView(progressBar, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    val tvLabel = TextView(activity).apply {
                        text = activity.getString(R.string.loading_ads)
                        setTextColor(Color.WHITE)
                        // A float passed to textSize is read as sp.
                        textSize = 24f
                        gravity = Gravity.CENTER
                        val padding = 20
                        setPadding(padding, padding, padding, padding)
                    }
                    layout.addView(tvLabel, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    dialog.setContentView(layout)
                    val window = dialog.window
                    if (window != null) {
                        // Filling the whole window lets the dim background cover the screen
                        // instead of wrapping the progress bar and label.
                        window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    // Alpha 230 of 255 on black gives a mostly opaque dark backdrop behind the
                    // white label.
                    window?.setBackgroundDrawable(ColorDrawable(Color.argb(230, 0, 0, 0)))
                    dialog.show()
                    // The dialog is kept globally because the ad callbacks can run after this
                    // block has finished and must dismiss this same dialog.
                    SplashIntersAds.loadingDialog = dialog
                    // The dialog stays up for this delay before the ad is shown. A new state, or
                    // the screen's end, cancels the wait, and then the dialog goes with it.
                    try {
                        delay(SplashIntersAds.dialogDelayMillis)
                    } catch (e: CancellationException) {
                        dialog.dismiss()
                        throw e
                    }
                    // The pool is read again after the delay; if it is null by now, no ad is shown
                    // and no callback fires.
                    SplashIntersAds.pool?.let { pool ->
                        val adCallback = object : AdCallback() {
                            override fun onAdClosed() {
                                callback?.onAdClosed()
                            }

                            override fun onAdClicked(adUnitId: String) {
                                callback?.onAdClicked(adUnitId)
                            }

                            override fun onAdDismissed(adUnitId: String) {
                                // A failing dismiss is caught so the caller still gets
                                // onAdDismissed below.
                                try {
                                    Log.e("@@@XXX", "adShown loadingDialog = ${SplashIntersAds.loadingDialog}")
                                    SplashIntersAds.loadingDialog?.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                callback?.onAdDismissed(adUnitId)
                            }

                            override fun onAdFailedToLoad(adUnitId: String, error: AdError) {
                                callback?.onAdFailedToLoad(adUnitId, error)
                            }

                            override fun onAdFailedToShow(adUnitId: String, error: AdError) {
                                callback?.onAdFailedToShow(adUnitId, error)
                                // Setting loadResult to FAIL tells observers of the shared flow
                                // that the splash ad did not show.
                                SplashIntersAds.loadResult.value = SplashIntersAds.LoadResult.FAIL
                                try {
                                    SplashIntersAds.loadingDialog?.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onAdLoaded(adUnitId: String) {
                                callback?.onAdLoaded(adUnitId)
                            }

                            override fun onPaidEvent(value: AdValue) {
                                callback?.onPaidEvent(value)
                            }

                            override fun onAdShown(adUnitId: String) {
                                val handler = Handler(Looper.getMainLooper())
                                // ActivityRunnable is posted on the main thread one second (1_000
                                // ms) after the ad appears.
                                handler.postDelayed(ActivityRunnable(activity), 1_000L)
                                // Cancelling both shared jobs here stops the timeout path from
                                // reporting close and dismiss while the ad is on screen.
                                SplashIntersAds.showJob?.cancel()
                                SplashIntersAds.timeoutJob?.cancel()
                                callback?.onAdShown(adUnitId)
                            }
                        }
                        Log.d(pool.logTag, "showAds pool: ${pool.name}")
                        // For a disabled pool, the caller gets onAdClosed and then onAdDismissed
                        // with an empty unit id, the same pair the timeout sends. The wrapper's
                        // onAdDismissed also dismisses the loading dialog.
                        if (!pool.enabled) {
                            Log.e(pool.logTag, "showAds: pool ${pool.name} disabled")
                            adCallback.onAdClosed()
                            adCallback.onAdDismissed("")
                            return@let
                        }
                        // The state is checked again here, and the same close-then-dismiss pair is
                        // sent if the pool is no longer Ready.
                        if (pool.currentState() != AdState.Ready) {
                            Log.e(pool.logTag, "showAds: pool ${pool.name} not ready")
                            adCallback.onAdClosed()
                            adCallback.onAdDismissed("")
                            return@let
                        }
                        // If nextAdUnit returns null, nothing is shown and no callback fires.
                        val nextConfig = pool.nextAdUnit(activity, withPreload = false, null)
                        nextConfig?.show(activity, adCallback)
                    }
                }
            }
        }
    }
}
