package app.consent;

import android.app.Activity;

import analytics.EventLogger;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlinx.coroutines.Job;

import prefs.ConsentPrefs;

// The failure listener of the consent-info request (ConsentManager.gatherConsent).
public final class EventStoreTransaction implements ConsentInformation.OnConsentInfoUpdateFailureListener {
   public final Object backend;
   public final Object event;
   public final Object transportContext;

   public EventStoreTransaction(Object backend, Object event, Object transportContext) {
      this.backend = backend;
      this.event = event;
      this.transportContext = transportContext;
   }

   /**
    * Here backend is the ConsentManager, event is the Activity and transportContext is the
    * callback. Other types throw ClassCastException.
    */
   @Override
   public final void onConsentInfoUpdateFailure(FormError error) {
      ConsentManager manager = (ConsentManager)this.backend;
      Activity activity = (Activity)this.event;
      ConsentManager.ConsentCallback callback = (ConsentManager.ConsentCallback)this.transportContext;
      EventLogger logger = EventLogger.INSTANCE;
      StringBuilder eventName = new StringBuilder();
      eventName.append("gdpr_req_error_");
      eventName.append(ConsentPrefs.getRequestCount());
      // The error event is logged before the callback, with the request count in its name.
      logger.logEvent(eventName.toString());
      Job initJob = manager.initJob;
      if (initJob != null) {
         initJob.cancel(null);
      }

      manager.initJob = null;
      if (!manager.hasLimitedConsent(activity)) {
         ConsentPrefs.setLastRequestTime(System.currentTimeMillis());
      }

      // The callback runs only if no result has been reported for this flow yet.
      if (!manager.consentFlowShown.get()) {
         manager.consentFlowShown.set(true);
         callback.onConsentGathered(error);
      }

   }
}
