/*
 * Handles the outcome of consent gathering and decides whether the splash screen moves on at once
 * or first starts the mobile ads SDK. Any error other than INVALID_OPERATION calls navigateNext
 * right away. INVALID_OPERATION, or a consent state that allows requesting or showing ads, leads
 * to MobileAds.initialize with a SplashAdLoader, which takes over when initialization completes.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity;

import app.consent.ConsentManager;

import com.google.android.ump.FormError;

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
            Log.e("@@@XXX", "gatherConsent error = " + error.getErrorCode() + " | " + error.getMessage());
            // Only INVALID_OPERATION falls through, so for every other error code the consent
            // state is never logged or read.
            if (error.getErrorCode() != FormError.ErrorCode.INVALID_OPERATION) {
                activity.navigateNext();
                return;
            }
        }
        Log.e("@@@XXX", "canRequestAds = " + consentManager.consentInformation.canRequestAds() + ", canShowAds = " + consentManager.canShowAds(activity) + ", canShowPersonalizedAds = " + consentManager.canShowPersonalizedAds(activity));
        // Example: error null, canRequestAds false, canShowAds true gives canProceed true, so the
        // SDK is started. Personalized-ads status is only logged and does not affect the choice.
        boolean canProceed = (error != null && error.getErrorCode() == FormError.ErrorCode.INVALID_OPERATION) || consentManager.consentInformation.canRequestAds() || consentManager.canShowAds(activity);
        if (!canProceed) {
            activity.navigateNext();
        } else {
            SplashAdLoader callback = new SplashAdLoader(activity);
            // navigateNext is not called on this path, so the splash screen continues from
            // SplashAdLoader.onInitializationComplete.
            MobileAds.initialize(activity, callback);
        }
    }
}
