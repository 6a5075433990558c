package ads.appopen;

import android.content.Context;
import android.util.Log;

import androidx.activity.l_2;

import adcallbacks.AdCallback;

import app.ads.AdPool;
import app.ads.AdSlot;
import app.ads.AdState;
import app.adapters.OutputPrefixTypeUtils;
import app.open.ad.AlternativeAdLoader;
import app.open.ad.ParallelAdLoader;
import app.settings.AppSettings;

import coroutinecontext.ContextChain;

import coroutines.DispatcherRegistry;
import coroutines.JobHandle;
import coroutines.Scope;

import java.util.Arrays;
import java.util.Objects;

import jobs.JobFactory;

import opensdk.LaunchAd;

import scheduling.BackgroundDispatcher;

import scopes.ScopeFactory;

public final class AppOpenAdManager extends AdPool<LaunchAd, AppOpenAd> {
    public final String adUnitName;
    public final String logTag;
    public final int loadStrategy;

    public AppOpenAdManager(AppOpenAd[] appOpenAdArr, boolean z) {
        // The array is copied, so later changes to the caller's array do not affect the pool.
        super(Arrays.copyOf(appOpenAdArr, appOpenAdArr.length), z, createScope());
        androidx.activity.e_2.c(2, "adLoadStrategy");
        this.adUnitName = "app_open_manager";
        this.logTag = "ads_AppOpenAdPool";
        // The strategy is fixed here; the constructor argument cannot change it.
        this.loadStrategy = 2;
    }

    private static Scope createScope() {
        BackgroundDispatcher dispatcher = DispatcherRegistry.background;
        JobHandle job = JobFactory.createJob();
        Objects.requireNonNull(dispatcher);
        return ScopeFactory.create(ContextChain.Element.Defaults.combine(dispatcher, job));
    }

    @Override // app.ads.AdPool
    public final void show(Context context, long j, int i, AdCallback callback) {
        boolean z;
        AppSettings.checkParameterNotNull(context, "context");
        // A pool that is already loading or holds a ready ad is left alone, which prevents
        // duplicate loads.
        if (currentState() == AdState.Loading) {
            z = true;
        } else {
            z = currentState() == AdState.Ready;
        }
        if (z) {
            Log.i(this.logTag, "loadAds: " + this.adUnitName + " is already loading or ready: status=" + currentState());
            return;
        }
        Log.i(this.logTag, "loadAds: " + this.adUnitName);
        // The strategy's ordinal is mapped to 1, which starts one loader per ad at once, or 2,
        // which starts one loader working over all ads. Any other value loads nothing.
        int i2 = StrategyMap.strategyMap[OutputPrefixTypeUtils.ordinal(this.loadStrategy)];
        if (i2 == 1) {
            Log.i(this.logTag, "loadAdInParallel strategy");
            for (AppOpenAd appOpenAd : this.ads) {
                l_2.i(this.scope, null, 0, new ParallelAdLoader(i, j, context, callback, appOpenAd, null), 3);
            }
            return;
        }
        if (i2 != 2) {
            return;
        }
        Log.i(this.logTag, "loadAdInAlternative strategy");
        l_2.i(this.scope, null, 0, new AlternativeAdLoader(this, context, j, i, callback, null), 3);
    }

    /**
     * Returns the first ready ad in array order. If none is ready and z is true, a load is started
     * but null is still returned.
     */
    public final AdSlot getReadyAd(Context context, boolean z, AdCallback callback) {
        for (AppOpenAd appOpenAd : this.ads) {
            boolean z3 = appOpenAd.state.getValue() == AdState.Ready;
            if (z3) {
                return appOpenAd;
            }
        }
        if (z) {
            show(context, 30000L, 2, callback);
        }
        return null;
    }

    public static final class StrategyMap {
        public static final int[] strategyMap;

        static {
            // Sized by the number of strategy values; entries past index 1 stay 0, which show
            // treats as "load nothing".
            int[] iArr = new int[OutputPrefixTypeUtils.values(2).length];
            iArr[0] = 1;
            iArr[1] = 2;
            strategyMap = iArr;
        }
    }
}
