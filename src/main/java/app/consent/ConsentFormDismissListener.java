/*
 * Handles the dismissal of the consent form shown after a successful info update, or its failure
 * to appear. An error whose message reads "no available form can be built", in any letter case,
 * counts as a finished flow: the init job is cancelled, both manager flags are set and the
 * callback gets null. Every other outcome cancels the init job, notifies the callback at most once
 * through consentFlowShown, and logs an analytics event built from the outcome and the stored
 * request count.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import analytics.EventLogger;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlinx.coroutines.Job;

import prefs.ConsentPrefs;

import java.util.Locale;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
   public final ConsentManager consentManager;
   public final ConsentManager.ConsentCallback listener;
   public final Activity activity;

   public ConsentFormDismissListener(ConsentManager consentManager, ConsentManager.ConsentCallback listener, Activity activity) {
      this.consentManager = consentManager;
      this.listener = listener;
      this.activity = activity;
   }

   @Override
   public final void onConsentFormDismissed(FormError consentError) {
      ConsentManager manager = this.consentManager;
      ConsentManager.ConsentCallback callback = this.listener;
      Activity activity = this.activity;
      StringBuilder builder;
      if (consentError != null) {
         String message = consentError.getMessage();
         // Locale.ROOT keeps the lowercase conversion independent of the device language.
         String lowerMessage = message.toLowerCase(Locale.ROOT);
         // No form is required here, so the flow is treated as finished without an error.
         if (lowerMessage.equals("no available form can be built")) {
            Job initJob = manager.initJob;
            if (initJob != null) {
               initJob.cancel(null);
            }
            manager.initJob = null;
            builder = new StringBuilder();
            builder.append(consentError.getMessage());
            Log.d("@@@XXX", builder.toString());
            // Both flags are set before the callback runs, so later consentFlowShown checks skip a
            // second notification.
            manager.isGathering.set(true);
            manager.consentFlowShown.set(true);
            callback.onConsentGathered(null);
            return;
         }
      }

      Job initJob = manager.initJob;
      if (initJob != null) {
         initJob.cancel(null);
      }
      manager.initJob = null;
      // Only the first listener to see consentFlowShown unset notifies the callback; a later
      // dismissal or failure for the same manager does not call it again.
      if (!manager.consentFlowShown.get()) {
         manager.consentFlowShown.set(true);
         callback.onConsentGathered(consentError);
      }

      // With a request count of 2, this logs "gdpr_not_consent_2" or "gdpr_consent_2"; only the
      // branch without limited consent stamps the last request time.
      if (!manager.hasLimitedConsent(activity)) {
         EventLogger logger = EventLogger.INSTANCE;
         builder = new StringBuilder();
         builder.append("gdpr_not_consent_");
         builder.append(ConsentPrefs.getRequestCount());
         logger.logEvent(builder.toString());
         ConsentPrefs.setLastRequestTime(System.currentTimeMillis());
      } else {
         EventLogger logger = EventLogger.INSTANCE;
         StringBuilder eventName = new StringBuilder();
         eventName.append("gdpr_consent_");
         eventName.append(ConsentPrefs.getRequestCount());
         logger.logEvent(eventName.toString());
      }
   }
}
