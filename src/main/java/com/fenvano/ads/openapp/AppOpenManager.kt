/*
 * Decides when to show an app-open ad as the app returns to the foreground. Activity start
 * callbacks record the foreground activity in a weak reference, and process-level lifecycle events
 * drive the display. ON_START checks the gates and, after a short delay, asks adPool for a ready
 * ad and shows it over the recorded activity, while ON_STOP clears the reference. adPool,
 * excludedActivities and the one-shot flag are shared state that must be set up before these
 * events arrive.
 */
package com.fenvano.ads.openapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.appopen.AdCallbackWrapper
import ads.appopen.AppOpenAdManager
import app.ads.AdPool.State as AdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object AppOpenManager : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Weak so a stopped activity can be collected; replaced on every activity start except while
     * an ad is showing, and cleared on process ON_STOP.
     */
    var currentActivity = WeakReference<Activity?>(null)
    val enabled = true

    val excludedActivities = ArrayList<Class<*>>()
    /**
     * One-shot flag: set by disableAppOpenResumeOnce and cleared by the next ON_START that reaches
     * the exclusion check with a non-excluded activity, which skips exactly that ad.
     */
    var appOpenResumeDisabled = false
    var adPool: AppOpenAdManager? = null

    fun disableAppOpenResumeOnce() {
        Log.d("ads_AppOpenManager", "disableAppOpenResumeOnce")
        appOpenResumeDisabled = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                Log.e("LifeCycleEvent", "on create")
            }
            Lifecycle.Event.ON_START -> {
                Log.e("LifeCycleEvent", "ON_START")
                val activity = currentActivity.get() ?: return
                val adPool = adPool
                // A null pool passes this check, but the launched block then does nothing because
                // adPool?.let is skipped.
                if (adPool?.enabled == false) return
                if (!enabled) return
                // Matches by simple class name only, so an excluded name also excludes any
                // same-named class in another package.
                if (excludedActivities.find { it.simpleName == activity.javaClass.simpleName } == null) {
                    if (appOpenResumeDisabled) {
                        Log.d("ads_AppOpenManager", "onActivityStarted: ad disabled once")
                        appOpenResumeDisabled = false
                        return
                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(200)
                        // Read again after the 200 ms wait; if process ON_STOP cleared it in the
                        // meantime, nothing is shown.
                        val activity = currentActivity.get() ?: return@launch
                        AppOpenManager.adPool?.let { pool ->
                            Log.d(pool.logTag, "showAds pool: ${pool.adUnitName}")
                            if (!pool.enabled) {
                                Log.e(pool.logTag, "showAds: pool ${pool.adUnitName} disabled")
                                return@launch
                            }
                            if (pool.currentState() != AdState.Ready) {
                                Log.e(pool.logTag, "showAds: pool ${pool.adUnitName} not ready")
                                return@let
                            }

                            pool.getReadyAd(activity, true, null)?.let { ad ->
                                ad.show(
                                    activity,
                                    AdCallbackWrapper(null, pool, activity)
                                )
                            }
                        }
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                Log.e("LifeCycleEvent", "ON_RESUME")
            }
            Lifecycle.Event.ON_PAUSE -> {
                Log.e("LifeCycleEvent", "ON_PAUSE")
            }
            Lifecycle.Event.ON_STOP -> {
                Log.e("LifeCycleEvent", "ON_STOP")
                currentActivity = WeakReference(null)
            }
            Lifecycle.Event.ON_DESTROY -> {
                Log.e("LifeCycleEvent", "ON_DESTROY")
            }
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity started while the pool reports Shown is not recorded, so the previously
        // recorded activity stays current.
        if (adPool?.currentState() != AdState.Shown) {
            currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("ads_AppOpenManager", "onActivityCreated: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }


}
