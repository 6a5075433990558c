/*
 * Drives ads SDK start-up through the shared MobileAdsSettingManager. A first lock uses the
 * manager's initializing and initialized flags to decide whether to answer the callback now, queue
 * it, or begin start-up. A second lock then runs setup and picks the thread that finishes
 * initialisation from two feature flags and one setting.
 */
package app.splash;

import adsdk.AdFlagsProvider;
import adsdk.AdsConfigKey;
import adsdk.AdsLogger;
import adsdk.AdsSdkInitializer;
import adsdk.ExecutorProvider;
import adsdk.InitializationCallbackStub;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

import mobileads.AdsSettings;
import mobileads.BackgroundInitTask;
import mobileads.MainThreadInitTask;
import mobileads.MobileAdsSettingManager;
import mobileads.SettingsInitCallback;

/**
 * The ads SDK's own initialisation code, which came inlined in ConsentGatherListener where the app calls
 * MobileAds.initialize. Library internals: this file stays out of the build.
 */
final class ConsentGatherListenerLibraryParts {
    static void initialize(Activity activity, SplashAdLoader callback) {
            MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
            synchronized (manager.lock) {
                // A call while start-up is under way only joins pendingCallbacks, and a call after
                // it has finished gets the current status straight away.
                if (manager.initializing) {
                    manager.pendingCallbacks.add(callback);
                    return;
                }
                if (manager.initialized) {
                    callback.onInitializationComplete(manager.getInitializationStatus());
                    return;
                }
                // The first caller sets initializing under the lock, so later callers take the
                // queue branch above.
                manager.initializing = true;
                manager.pendingCallbacks.add(callback);
            }
            synchronized (manager.initLock) {
                try {
                    manager.configure(activity);
                    manager.service.setSettingsCallback(new SettingsInitCallback(manager));
                    manager.service.setCallbackStub(new InitializationCallbackStub());
                    Objects.requireNonNull(manager.settings);
                    Objects.requireNonNull(manager.settings);
                } catch (RemoteException e) {
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsSdkInitializer.initialize(activity);
                // The labelled block lets the background branch skip the rest. Background start
                // needs both its flag and the setting. Otherwise, with the main-thread flag on,
                // the same setting sends the work to the main executor, and every other case
                // initialises on the calling thread.
                initThread: {
                    if ((Boolean) AdFlagsProvider.backgroundInitFlag.get()) {
                        AdsConfigKey key = AdsSdkInitializer.backgroundInitKey;
                        if ((Boolean) AdsSettings.instance.provider.get(key)) {
                            AdsLogger.info("Initializing on bg thread");
                            ExecutorProvider.backgroundExecutor.execute(new BackgroundInitTask(manager, activity));
                            break initThread;
                        }
                    }
                    if ((Boolean) AdFlagsProvider.mainThreadInitFlag.get()) {
                        AdsConfigKey key = AdsSdkInitializer.backgroundInitKey;
                        if ((Boolean) AdsSettings.instance.provider.get(key)) {
                            ExecutorProvider.mainExecutor.execute(new MainThreadInitTask(manager, activity));
                        } else {
                            AdsLogger.info("Initializing on calling thread");
                            manager.initializeOnCurrentThread(activity);
                        }
                    } else {
                        AdsLogger.info("Initializing on calling thread");
                        manager.initializeOnCurrentThread(activity);
                    }
                }
            }
    }
}
