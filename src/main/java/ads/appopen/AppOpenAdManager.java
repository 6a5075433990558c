/*
 * A pool of app-open ad slots that starts loading on demand and hands out the first ready ad. show
 * displays nothing. It checks the pool state and, unless the pool is already Loading or Ready,
 * launches loading coroutines on an IO-backed scope, using one of two strategies chosen through
 * StrategyMap. getReadyAd scans the slots in order and can start that same loading path when no
 * slot is ready.
 */
package ads.appopen;

import android.content.Context;
import android.util.Log;

import adcallbacks.AdCallback;

import app.ads.AdPool;
import app.open.ad.AlternativeAdLoaderKt;
import app.open.ad.ParallelAdLoaderKt;
import app.settings.AppSettings;

import java.util.Arrays;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AppOpenAdManager extends AdPool<com.google.android.gms.ads.appopen.AppOpenAd, AppOpenAd> {
    public final String adUnitName;
    public final String logTag;
    public final int loadStrategy;

    public AppOpenAdManager(AppOpenAd[] appOpenAds, boolean enabled) {
        // The slot array is copied, so later writes to the caller's array do not change which
        // slots the pool holds.
        super(Arrays.copyOf(appOpenAds, appOpenAds.length), enabled, createScope());
        this.adUnitName = "app_open_manager";
        this.logTag = "ads_AppOpenAdPool";
        // Fixed at 2, which StrategyMap maps to the alternative strategy.
        this.loadStrategy = 2;
    }

    // Dispatchers.IO with a Job of its own, which CoroutineScope adds.
    private static CoroutineScope createScope() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Objects.requireNonNull(dispatcher);
        return CoroutineScopeKt.CoroutineScope(dispatcher);
    }

    @Override // app.ads.AdPool
    public final void show(Context context, long timeout, int retries, AdCallback callback) {
        boolean loadingOrReady;
        AppSettings.checkParameterNotNull(context, "context");
        // Loading or Ready means a load is already running or an ad is waiting, so repeated calls
        // return early instead of starting duplicate loads.
        if (currentState() == AdPool.State.Loading) {
            loadingOrReady = true;
        } else {
            loadingOrReady = currentState() == AdPool.State.Ready;
        }
        if (loadingOrReady) {
            Log.i(this.logTag, "loadAds: " + this.adUnitName + " is already loading or ready: status=" + currentState());
            return;
        }
        Log.i(this.logTag, "loadAds: " + this.adUnitName);
        // The index is loadStrategy - 1, so loadStrategy must be 1 or 2. With 2 this reads
        // strategyMap[1] = 2 and takes the alternative branch; with 1 it would read strategyMap[0]
        // = 1 and load in parallel.
        int strategy = StrategyMap.strategyMap[this.loadStrategy - 1];
        if (strategy == 1) {
            Log.i(this.logTag, "loadAdInParallel strategy");
            for (AppOpenAd appOpenAd : getAdList()) {
                // Launches one coroutine per slot, each given that slot plus the same context,
                // timeout, retries and callback.
                BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ParallelAdLoaderKt.loadAdInParallel(appOpenAd, context, timeout, retries, callback, continuation));
            }
            return;
        }
        // A mapped value other than 1 or 2 starts no load at all.
        if (strategy != 2) {
            return;
        }
        Log.i(this.logTag, "loadAdInAlternative strategy");
        // A single coroutine receives the whole manager rather than one slot.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AlternativeAdLoaderKt.loadAdInAlternative(this, context, timeout, retries, callback, continuation));
    }

    /**
     * Returns the first ready ad in array order. If none is ready and withPreload is true, a load is started
     * but null is still returned.
     */
    public final AppOpenAd getReadyAd(Context context, boolean withPreload, AdCallback callback) {
        for (AppOpenAd appOpenAd : getAdList()) {
            boolean isReady = appOpenAd.getState().getValue() == AdPool.State.Ready;
            if (isReady) {
                return appOpenAd;
            }
        }
        if (withPreload) {
            // Uses 2 retries, one fewer than the impression-triggered reload. show only launches
            // coroutines, so this call still returns null and the caller must ask again later.
            show(context, 30000L, 2, callback);
        }
        return null;
    }

    /**
     * Turns the 1-based loadStrategy into the code that show branches on. The mapping is currently
     * 1 to 1 and 2 to 2.
     */
    public static final class StrategyMap {
        public static final int[] strategyMap;

        static {
            int[] map = new int[2];
            map[0] = 1;
            map[1] = 2;
            strategyMap = map;
        }
    }
}
