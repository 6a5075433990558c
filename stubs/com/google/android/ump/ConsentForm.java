// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentForm (see FormError): only the
// listener of a dismissed form, which UserMessagingPlatform.loadAndShowConsentFormIfRequired takes.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
