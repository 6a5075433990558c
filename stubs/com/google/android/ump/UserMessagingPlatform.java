// Stand-in for Google's User Messaging Platform com.google.android.ump.UserMessagingPlatform (the consent SDK is
// not served at any version, and its server can't be reached here). The consent status is what the device keeps,
// in the app's shared preferences "user_messaging_platform" (key "consent_status", a ConsentStatus value): nothing
// here can obtain a new one, since every request to the server fails as it does with no connection.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String PREFERENCES = "user_messaging_platform";
    private static final String CONSENT_STATUS = "consent_status";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    /**
     * Shows the form only when consent is required; it would come from the server, so then the listener gets an
     * INTERNET_ERROR. Otherwise it is dismissed at once with no error. The listener runs later on the main thread.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required = getConsentInformation(activity).getConsentStatus()
                == ConsentInformation.ConsentStatus.REQUIRED;
        FormError error = required ? internetError() : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }

    private static FormError internetError() {
        return new FormError(FormError.ErrorCode.INTERNET_ERROR, "No internet connection.");
    }

    private static final class StoredConsentInformation implements ConsentInformation {
        private final SharedPreferences preferences;

        StoredConsentInformation(Context context) {
            preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        /** Fails as with no connection: the failure listener gets an INTERNET_ERROR later on the main thread. */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                             OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            FormError error = internetError();
            new Handler(Looper.getMainLooper())
                    .post(() -> onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(error));
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt(CONSENT_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public void reset() {
            preferences.edit().remove(CONSENT_STATUS).apply();
        }
    }
}
