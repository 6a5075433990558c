package app.splash;

import adsdk.AdFlagsProvider;
import adsdk.AdsConfigKey;
import adsdk.AdsLogger;
import adsdk.AdsSdkInitializer;
import adsdk.ExecutorProvider;
import adsdk.InitializationCallbackStub;

import android.os.RemoteException;
import android.util.Log;

import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity;

import app.consent.ConsentManager;

import java.util.Objects;

import mobileads.AdsSettings;
import mobileads.BackgroundInitTask;
import mobileads.MainThreadInitTask;
import mobileads.MobileAdsSettingManager;
import mobileads.SettingsInitCallback;

import ump.FormError;

/**
 * Receives the consent result. It either moves on to the next screen or starts, or joins, ads SDK
 * initialization with a SplashAdLoader.
 */
public final class ConsentGatherListener implements ConsentManager.ConsentCallback {
    public final ConsentManager consentManager;
    public final SplashActivity activity;

    public ConsentGatherListener(ConsentManager consentManager, SplashActivity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    @Override
    public final void onConsentGathered(FormError error) {
        ConsentManager consentManager = this.consentManager;
        SplashActivity activity = this.activity;
        if (error != null) {
            Log.e("@@@XXX", "gatherConsent error = " + error.errorCode + " | " + error.message);
            // Any error except code 3 skips ads entirely.
            if (error.errorCode != 3) {
                activity.navigateNext();
                return;
            }
        }
        Log.e("@@@XXX", "canRequestAds = " + consentManager.consentInformation.canRequestAds() + ", canShowAds = " + consentManager.canShowAds(activity) + ", canShowPersonalizedAds = " + consentManager.canShowPersonalizedAds(activity));
        // A code 3 error proceeds regardless of the consent flags.
        boolean canProceed = (error != null && error.errorCode == 3) || consentManager.consentInformation.canRequestAds() || consentManager.canShowAds(activity);
        if (!canProceed) {
            activity.navigateNext();
        } else {
            SplashAdLoader callback = new SplashAdLoader(activity);
            MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
            // Only the first caller sets initializing and runs the setup below. Later callers are
            // queued, or called at once if setup already finished.
            synchronized (manager.lock) {
                if (manager.initializing) {
                    manager.pendingCallbacks.add(callback);
                    return;
                }
                if (manager.initialized) {
                    // The callback runs while manager.lock is still held.
                    callback.onInitializationComplete(manager.getInitializationStatus());
                    return;
                }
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
                initThread: {
                    // The background executor is used only when both the flag and the setting are
                    // true. The main executor is used when the main-thread flag and that same
                    // setting are true. Otherwise initialization runs on the calling thread.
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
}
