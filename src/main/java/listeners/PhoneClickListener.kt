/*
 * Opens the dialer with the phone number from the current scan result, or shows a notice when no
 * app can take the request.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.renvonia.util.showToast
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity

/** The number shown on the scan result screen: opens the dialer with it. */
class PhoneClickListener(private val activity: HistoryItemDetailActivity) : (View) -> Unit {
    /**
     * Before the activity holds a result, a tap does nothing.
     */
    override fun invoke(view: View) {
        val result = activity.scanResult ?: return
        try {
            // ACTION_DIAL only fills in the number without calling, so no call permission is
            // needed; a null phone gives a bare "tel:" URI.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.contactPhone.orEmpty())))
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app handles ACTION_DIAL, such as on a device without
            // telephony.
            showToast(activity, activity.getString(R.string.no_app))
        }
    }
}
