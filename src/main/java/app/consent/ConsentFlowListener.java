/*
 * Wraps another consent callback, forwards each gathered result to it, then decides whether to
 * restart the app or ask for consent again. When the manager reports hasLimitedConsent as true, no
 * error came back and a splash screen class was given, it cancels the pending gather job, logs a
 * restart event, opens the splash screen in a fresh task and ends the process. When
 * hasLimitedConsent is false and the stored request count is at most 3, it cancels the gather job,
 * stamps the last request time and asks the manager to gather consent again with the same callback
 * and splash screen.
 */
package app.consent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.ump.FormError;

import analytics.EventLogger;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import kotlinx.coroutines.Job;

import prefs.ConsentPrefs;

public final class ConsentFlowListener implements ConsentManager.ConsentCallback {
   public final ConsentManager.ConsentCallback listener;
   public final ConsentManager consentManager;
   public final Activity activity;
   public final KClass<?> splashScreen;

   public ConsentFlowListener(ConsentManager.ConsentCallback listener, ConsentManager consentManager, Activity activity, KClass<?> splashScreen) {
      this.listener = listener;
      this.consentManager = consentManager;
      this.activity = activity;
      this.splashScreen = splashScreen;
   }

   @Override
   public final void onConsentGathered(FormError error) {
      ConsentManager.ConsentCallback callback = this.listener;
      ConsentManager manager = this.consentManager;
      Activity activity = this.activity;
      KClass<?> splashScreen = this.splashScreen;
      // The wrapped callback hears the result first, so it still receives it even when the process
      // is ended below.
      callback.onConsentGathered(error);
      StringBuilder message = new StringBuilder();
      message.append("1 canShowPersonalizedAds = ");
      message.append(manager.hasLimitedConsent(activity));
      message.append(", error = ");
      message.append(error);
      message.append(", splashScreen = ");
      message.append(splashScreen);
      Log.e("@@@XXX", message.toString());
      // With limited consent but an error or no splash screen, nothing further happens.
      if (manager.hasLimitedConsent(activity)) {
         if (error == null && splashScreen != null) {
            Job gatherJob = manager.gatherJob;
            if (gatherJob != null) {
               gatherJob.cancel(null);
            }

            // The field is cleared after cancelling, so the manager holds no reference to a
            // finished job.
            manager.gatherJob = null;
            EventLogger logger = EventLogger.INSTANCE;
            logger.logEvent("gdpr_consent_restart");
            Log.d("@@@XXX", "Restart app");
            Intent intent = new Intent(activity, JvmClassMappingKt.getJavaClass(splashScreen));
            // These flags make the splash screen the root of a new task and clear the old task, so
            // this activity does not stay on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // Ending the process makes the app start fresh from the splash screen; the throw only
            // closes the control flow after exit.
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
         }
      } else {
         // Retries are bounded by the stored count: a count of 3 still retries, while 4 ends the
         // flow here.
         if (ConsentPrefs.getRequestCount() <= 3) {
            Job gatherJob = manager.gatherJob;
            if (gatherJob != null) {
               gatherJob.cancel(null);
            }

            manager.gatherJob = null;
            // The time is stored before the new attempt starts.
            ConsentPrefs.setLastRequestTime(System.currentTimeMillis());
            manager.tryGatherConsentAgain(activity, callback, splashScreen);
         }
      }

   }
}
