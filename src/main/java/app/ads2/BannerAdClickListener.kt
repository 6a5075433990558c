/*
 * Listens for banner ad clicks and calls AppOpenManager.disableAppOpenResumeOnce on each one.
 */
package app.ads2

import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdListener

class BannerAdClickListener : AdListener() {
    override fun onAdClicked() {
        AppOpenManager.disableAppOpenResumeOnce()
    }
}
