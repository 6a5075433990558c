package app.consent;

import android.app.Activity;

import consentsdk.ConsentInfoUpdateSuccessListener;

/**
 * Holds the activity, consent manager and callback given at construction for the success callback.
 */
public final class ConsentFormLoadListener implements ConsentInfoUpdateSuccessListener {
   public final Activity activity;
   public final ConsentManager consentManager;
   public final ConsentManager.ConsentCallback listener;

   public ConsentFormLoadListener(Activity activity, ConsentManager consentManager, ConsentManager.ConsentCallback listener) {
      this.activity = activity;
      this.consentManager = consentManager;
      this.listener = listener;
   }
}
