package app.splash;

import app.ads.splash.AdConfig;
import app.ads.splash.SplashPreloadCoroutine;
import app.ads.splash.SplashShowAdsLauncher;
import app.ads.splash.SplashTimeoutWatcher;
import app.ads.splash.StartStateCheck;

import adunits.AdSequence;
import adunits.AdUnitConfig;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.l_2;

import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity;

import coroutinecontext.ContinuationInterceptor;
import coroutinecontext.CoroutineContext;
import coroutinecontext.EmptyContext;

import coroutines.BlockingCoroutine;
import coroutines.CompletedExceptionally;
import coroutines.CoroutineContextFactory;
import coroutines.CoroutineResults;
import coroutines.Dispatchers;
import coroutines.EventLoop;
import coroutines.Incomplete;
import coroutines.LaunchedJob;
import coroutines.ThreadLocalEventLoop;

import dispatchers.MainDispatcherLoader;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import java.util.concurrent.locks.LockSupport;

import lifecycle.CoroutineScopes;

import network.ConnectivityState;

import scheduling.DefaultScheduler;

import app.settings.AppSettings;

import app.adapters.SplashRunnable;

/**
 * Runs once the ads SDK finishes initializing. It configures the splash ad, checks connectivity by
 * blocking the calling thread, then starts the preload, show and timeout jobs.
 */
public final class SplashAdLoader implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public SplashAdLoader(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        try {
            SplashActivity activity = this.activity;
            // The interstitial sequence is configured only when "inters_splash" is true, which is
            // the default. Otherwise parallelJob keeps its earlier value, and a null there is
            // handled after the connectivity check.
            if (AppSettings.preferences.getBoolean("inters_splash", true)) {
                AdUnitConfig adUnit = new AdUnitConfig();
                AdConfig.allowScreen = SplashActivity.class;
                AdConfig.parallelJob = new AdSequence(new AdUnitConfig[]{adUnit}, "ads_splash_inters");
            }
            // Values are in milliseconds: 23000 is 23 s and 1800 is 1.8 s.
            AdConfig.splashTimeout = 23000L;
            AdConfig.waitFetchPayInnerInSplash = 1800L;
            SplashStatusReporter splashStatusReporter = new SplashStatusReporter(activity);

            ConnectivityState status1 = new ConnectivityState();
            StartStateCheck startStateCheck = new StartStateCheck(status1, null);

            // Runs the connectivity check to completion on an event loop bound to the calling thread.
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            CoroutineContext combinedContext = CoroutineContextFactory.create(emptyContext, eventLoop, true);
            DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
            // The default dispatcher is added only when the context has no interceptor, so an
            // event-loop interceptor already present is kept.
            CoroutineContext coroutineContext = combinedContext != defaultDispatcher && combinedContext.get(interceptorKey) == null
                    ? combinedContext.plus(defaultDispatcher)
                    : combinedContext;
            BlockingCoroutine coroutine = new BlockingCoroutine<>(coroutineContext, thread, eventLoop);
            coroutine.start(1, coroutine, startStateCheck);

            EventLoop ownLoop = coroutine.eventLoop;
            if (ownLoop != null) {
                // This use count keeps the loop active while this thread drains it. The finally
                // block below always balances it, including on interrupt.
                ownLoop.incrementUseCount(false);
            }
            waiting: {
                try {
                    while (!Thread.interrupted()) {
                        EventLoop currentLoop = coroutine.eventLoop;
                        // With no event loop the park is unbounded, so only an unpark or an
                        // interrupt wakes the thread.
                        long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                        // Checking the state after each event exits as soon as the check
                        // completes, before parking again.
                        if (!(coroutine.getState() instanceof Incomplete)) {
                            break waiting;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // Reached only on interrupt. The coroutine is cancelled, and the exception is
                    // rethrown unchecked by the outer catch.
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.cancelCoroutine(interrupted);
                    throw interrupted;
                } finally {
                    EventLoop currentLoop = coroutine.eventLoop;
                    if (currentLoop != null) {
                        currentLoop.decrementUseCount(false);
                    }
                }
            }
            Object result = CoroutineResults.unboxState(coroutine.getState());
            CompletedExceptionally failure;
            if (result instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) result;
            } else {
                failure = null;
            }
            // A failed check rethrows its original cause instead of going on with an unknown
            // connectivity state.
            if (failure != null) {
                throw failure.cause;
            }

            // status1 is filled in by the check that just finished. With no connection, no ad job
            // is launched.
            if (!status1.connected) {
                splashStatusReporter.report("");
                Log.e("ads_splash", "No internet connection");
            } else {
                if (AdConfig.parallelJob == null) {
                    splashStatusReporter.reset();
                    splashStatusReporter.report("");
                }
                Class allowScreen = AdConfig.allowScreen;
                // Ad jobs start only when allowScreen names SplashActivity.
                if (!AppSettings.areEqual(allowScreen.getName(), SplashActivity.class.getName())) {
                    Log.e("ads_splash", "Splash does not allowed show in ".concat(SplashActivity.class.getName()));
                } else {
                    l_2.i(CoroutineScopes.lifecycleScope(activity), null, 0, new SplashPreloadCoroutine(activity, null), 3);
                    // The show and timeout jobs are stored in AdConfig. The preload job is not
                    // kept.
                    AdConfig.jobFetchPayload = (LaunchedJob) l_2.i(CoroutineScopes.lifecycleScope(activity), MainDispatcherLoader.dispatcher, 0, new SplashShowAdsLauncher(activity, activity, splashStatusReporter, null), 2);
                    AdConfig.jobLoadSplashTimeOut = (LaunchedJob) l_2.i(CoroutineScopes.lifecycleScope(activity), Dispatchers.DEFAULT, 0, new SplashTimeoutWatcher(activity, splashStatusReporter, null), 2);
                }
            }
            if (AppSettings.preferences.getBoolean("open_app_ads", Boolean.TRUE)) {
                // This runs whatever the connectivity or screen outcome, one second later on the
                // main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(activity, 2), 1000L);
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves this method unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
