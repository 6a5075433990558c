/*
 * Serves as both a consent callback and a permission-result callback, and casts host to the
 * activity type each path needs. After consent, an error is only logged; on success the bottom ad
 * is set up, and any exception from that is printed rather than thrown. For permissions, the
 * result map is split into granted and denied entries. The activity gets onPermissionsGranted only
 * when every entry is true; otherwise it gets the denied permission names.
 */
package app.callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import app.base.BaseBindingActivity
import app.consent.ConsentManager
import com.google.android.ump.FormError
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import java.util.LinkedHashMap

// Shared callback: the runtime-permission result of a BaseBindingActivity, and MainActivity's consent result
class ForwardingCallback(private val host: Any, private val _type: Int) :
    ActivityResultCallback<Map<String, Boolean>>, ConsentManager.ConsentCallback {

    override fun onConsentGathered(formError: FormError?) {
        // Throws ClassCastException unless host is a MainActivity.
        val activity = host as MainActivity
        if (formError != null) {
            Log.e("@@@XXX", "gatherConsent again error = ${formError.message}")
        } else {
            // Exceptions from the ad setup are caught, so the consent flow finishes either way.
            try {
                activity.setupBottomAd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // Throws ClassCastException unless host is a BaseBindingActivity.
        val activity = host as BaseBindingActivity<*>
        val size = result.size
        val granted = LinkedHashMap<String, Boolean>()
        for ((key, value) in result) {
            if (value) {
                granted[key] = value
            }
        }
        // An empty result map also ends here, because 0 equals 0 and counts as all granted.
        if (size == granted.size) {
            activity.onPermissionsGranted()
        } else {
            // For example, with {CAMERA=true, STORAGE=false}, only STORAGE is passed on. The
            // LinkedHashMap keeps the result's order.
            val denied = LinkedHashMap<String, Boolean>()
            for ((key, value) in result) {
                if (!value) {
                    denied[key] = value
                }
            }
            activity.onPermissionsDenied(denied.keys.toTypedArray())
        }
    }
}
