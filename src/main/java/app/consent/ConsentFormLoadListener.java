package app.consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the activity, consent manager and callback given at construction for the success callback.
 */
public final class ConsentFormLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
   public final Activity activity;
   public final ConsentManager consentManager;
   public final ConsentManager.ConsentCallback listener;

   public ConsentFormLoadListener(Activity activity, ConsentManager consentManager, ConsentManager.ConsentCallback listener) {
      this.activity = activity;
      this.consentManager = consentManager;
      this.listener = listener;
   }

   /**
    * The consent information is up to date: the form is loaded and shown if consent is required,
    * and ConsentFormDismissListener handles its dismissal.
    */
   @Override
   public final void onConsentInfoUpdateSuccess() {
      UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentFormDismissListener(this.consentManager, this.listener, this.activity));
   }
}
