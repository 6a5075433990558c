/*
 * Sets up the splash interstitial once the mobile ads SDK reports initialization complete. It
 * writes static fields on SplashIntersAds and checks connectivity by blocking until the check
 * finishes. When connected and allowed, it launches preload, show and timeout coroutines in the
 * activity's lifecycle scope, and the show and timeout jobs share one SplashStatusReporter. Then,
 * if open_app_ads is on, it posts a delayed SplashRunnable. Any throwable is rethrown unchecked.
 */
package app.splash;

import app.ads.splash.SplashIntersAds;
import app.ads.splash.SplashPreloadCoroutine;
import app.ads.splash.SplashShowAdsLauncher;
import app.ads.splash.SplashTimeoutWatcher;
import app.ads.splash.StartStateCheck;

import adunits.AdSequence;
import adunits.AdUnitConfig;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.settings.AppSettings;

import app.adapters.SplashRunnable;

public final class SplashAdLoader implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public SplashAdLoader(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        try {
            SplashActivity activity = this.activity;
            // The preference defaults to true. When it is off, pool and allowScreen are not set
            // here and keep whatever values they already held.
            if (AppSettings.preferences.getBoolean("inters_splash", true)) {
                AdUnitConfig adUnit = new AdUnitConfig();
                SplashIntersAds.allowScreen = SplashActivity.class;
                SplashIntersAds.pool = new AdSequence(new AdUnitConfig[]{adUnit}, "ads_splash_inters");
            }
            // These two values are set whether or not the preference is on: 23000 ms and 1800 ms.
            SplashIntersAds.timeoutMillis = 23000L;
            SplashIntersAds.dialogDelayMillis = 1800L;
            SplashStatusReporter splashStatusReporter = new SplashStatusReporter(activity);

            // element stays null until StartStateCheck fills it. A null value is treated the same
            // as false by the Boolean.TRUE.equals test below.
            Ref.ObjectRef<Boolean> isConnected = new Ref.ObjectRef<>();
            StartStateCheck startStateCheck = new StartStateCheck(isConnected);

            // Runs the connectivity check to completion, blocking the calling thread.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> startStateCheck.check(continuation));

            // isConnected is filled in by the check that just finished. With no connection, no ad job
            // is launched.
            if (!Boolean.TRUE.equals(isConnected.element)) {
                splashStatusReporter.report("");
                Log.e("ads_splash", "No internet connection");
            } else {
                // A null pool means this run did not set one. The reporter is reset and told, but
                // the code below still runs.
                if (SplashIntersAds.pool == null) {
                    splashStatusReporter.reset();
                    splashStatusReporter.report("");
                }
                Class allowScreen = SplashIntersAds.allowScreen;
                // The two classes are compared by name, so the jobs start only when allowScreen
                // names SplashActivity.
                if (!AppSettings.areEqual(allowScreen.getName(), SplashActivity.class.getName())) {
                    Log.e("ads_splash", "Splash does not allowed show in ".concat(SplashActivity.class.getName()));
                } else {
                    // All three jobs use the activity's lifecycle scope, so they are cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashPreloadCoroutine(activity).launch(continuation));
                    // The show and timeout jobs are stored in SplashIntersAds. The preload job is not
                    // kept.
                    SplashIntersAds.showJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new SplashShowAdsLauncher(activity.getLifecycle(), activity, splashStatusReporter).launch(continuation));
                    // The timeout watcher runs on the Default dispatcher, off the main thread,
                    // while the show job runs on Main. Both report through the same
                    // splashStatusReporter.
                    SplashIntersAds.timeoutJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new SplashTimeoutWatcher(activity.getLifecycle(), splashStatusReporter).watch(continuation));
                }
            }
            // This step runs on both the connected and the disconnected paths. The preference
            // defaults to true, and the runnable is posted to the main looper after 1000 ms.
            if (AppSettings.preferences.getBoolean("open_app_ads", Boolean.TRUE)) {
                new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(activity, 2), 1000L);
            }
        } catch (Throwable thrown) {
            // This lets checked exceptions thrown inside runBlocking leave a callback that
            // declares none. sneakyThrow always throws itself, so the outer throw is never
            // reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
