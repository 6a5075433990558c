package app.adapters

import android.app.Activity
import com.fenvano.ads.openapp.AppOpenManager

/** Posted by the splash screen: the first load of the app-open ad pool ([kind] 2). */
class SplashRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        AppOpenManager.adPool?.show(activity, 30000L, 2, null)
    }
}
