package app.ads.splash

import android.app.Activity
import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity

/** Once the splash ad is on screen, the next screen opens behind it. */
class ActivityRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        (activity as? SplashActivity)?.navigateNext()
    }
}
