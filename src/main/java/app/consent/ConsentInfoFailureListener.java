/*
 * Handles a failed consent-info update: it logs "gdpr_req_error_" followed by the stored request
 * count, cancels and clears the manager's init job, and stamps the last request time when consent
 * is not limited. It then passes the error to the callback unless consentFlowShown is already set.
 */
package app.consent;

import android.app.Activity;

import analytics.EventLogger;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlinx.coroutines.Job;

import prefs.ConsentPrefs;

// The failure listener of the consent-info request (ConsentManager.gatherConsent).
public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
   public final ConsentManager consentManager;
   public final Activity activity;
   public final ConsentManager.ConsentCallback listener;

   public ConsentInfoFailureListener(ConsentManager consentManager, Activity activity, ConsentManager.ConsentCallback listener) {
      this.consentManager = consentManager;
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public final void onConsentInfoUpdateFailure(FormError error) {
      ConsentManager manager = this.consentManager;
      Activity activity = this.activity;
      ConsentManager.ConsentCallback callback = this.listener;
      EventLogger logger = EventLogger.INSTANCE;
      StringBuilder eventName = new StringBuilder();
      eventName.append("gdpr_req_error_");
      eventName.append(ConsentPrefs.getRequestCount());
      logger.logEvent(eventName.toString());
      Job initJob = manager.initJob;
      if (initJob != null) {
         initJob.cancel(null);
      }

      manager.initJob = null;
      // The time is stamped only without limited consent, matching the dismissal listener's
      // handling.
      if (!manager.hasLimitedConsent(activity)) {
         ConsentPrefs.setLastRequestTime(System.currentTimeMillis());
      }

      // Setting the flag before the callback keeps a later dismissal from notifying the same
      // callback again.
      if (!manager.consentFlowShown.get()) {
         manager.consentFlowShown.set(true);
         callback.onConsentGathered(error);
      }

   }
}
