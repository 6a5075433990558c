/*
 * Like ConsentFlowListener, forwards a gathered result to the wrapped callback, then restarts or
 * retries; here the error is a ConsentFormError and the splash screen a SplashScreen. With limited
 * consent, no error and a splash screen, it opens the splash screen and ends the process. Without
 * limited consent and a request count of at most 3, it stamps the last request time and gathers
 * again. Unlike ConsentFlowListener, it never cancels or clears the manager's gather job.
 */
package app.consent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.model.AdSupport;

import callbacks.SplashScreen;

import consentsdk.ConsentFormError;

import prefs.ConsentPrefs;

public final class ConsentRestartListener implements ConsentManager.ConsentCallback {
   public final ConsentManager.ConsentCallback listener;
   public final ConsentManager consentManager;
   public final Activity activity;
   public final SplashScreen splashScreen;

   public ConsentRestartListener(ConsentManager.ConsentCallback listener, ConsentManager consentManager, Activity activity, SplashScreen splashScreen) {
      this.listener = listener;
      this.consentManager = consentManager;
      this.activity = activity;
      this.splashScreen = splashScreen;
   }

   @Override
   public final void onConsentGathered(ConsentFormError error) {
      ConsentManager.ConsentCallback callback = this.listener;
      ConsentManager manager = this.consentManager;
      Activity activity = this.activity;
      SplashScreen splashScreen = this.splashScreen;
      // The result reaches the wrapped callback before any restart, so it is delivered even when
      // the process ends.
      callback.onConsentGathered(error);
      StringBuilder message = new StringBuilder();
      message.append("2 canShowPersonalizedAds = ");
      message.append(manager.hasLimitedConsent(activity));
      message.append(", error = ");
      message.append(error);
      message.append(", splashScreen = ");
      message.append(splashScreen);
      Log.e("@@@XXX", message.toString());
      if (manager.hasLimitedConsent(activity)) {
         // An error or a missing splash screen leaves the app running as is.
         if (error != null || splashScreen == null) {
            return;
         }

         Log.d("@@@XXX", "Restart app");
         // AdSupport.toJavaClassNonNull supplies the activity class the Intent needs.
         Intent intent = new Intent(activity, AdSupport.toJavaClassNonNull(splashScreen));
         intent.addFlags(335577088);
         activity.startActivity(intent);
         activity.finish();
         // The process ends here; the throw after it only closes the control flow.
         System.exit(0);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      } else {
         // A request count of 3 still retries; 4 stops.
         if (ConsentPrefs.getRequestCount() <= 3) {
            ConsentPrefs.setLastRequestTime(System.currentTimeMillis());
            manager.tryGatherConsentAgain(activity, callback, splashScreen);
         }
      }

   }
}
