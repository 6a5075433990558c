package app.callbacks

import android.util.Log
import app.base.BaseBindingActivity
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import java.util.LinkedHashMap
import java.util.concurrent.ScheduledFuture

// Shared callback; _type selects what a() does with the completer
class ForwardingCallback(private val _impl: Any, private val _type: Int) :
    androidx.camera.core.h_2.h_3.b_2, s0.b_2.c_2, t6.c_2, v3.e_2.b_2, androidx.activity.result.b_2 {

    /**
     * cancel(false) does not interrupt the scheduled task if it is already running.
     */
    override fun f(task: t6.g_2) {
        (_impl as ScheduledFuture<*>).cancel(false)
    }

    override fun b(formError: e8.f_2?) {
        // Throws ClassCastException unless _impl is a MainActivity.
        val activity = _impl as MainActivity
        if (formError != null) {
            Log.e("@@@XXX", "gatherConsent again error = ${formError.b}")
        } else {
            // The bottom ad is set up only when there is no form error. Its exceptions are
            // printed, not rethrown.
            try {
                activity.setupBottomAd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(result: Any?) {
        val activity = _impl as BaseBindingActivity<*>
        // An empty map counts as all granted, since both sizes are 0.
        val map = result as Map<String, Boolean>
        val size = map.size
        val granted = LinkedHashMap<String, Boolean>()
        for ((key, value) in map) {
            if (value) {
                granted[key] = value
            }
        }
        // For example, {CAMERA=true, STORAGE=false} gives size 2 and granted 1, so
        // onPermissionsDenied gets [STORAGE].
        if (size == granted.size) {
            activity.onPermissionsGranted()
        } else {
            val denied = LinkedHashMap<String, Boolean>()
            for ((key, value) in map) {
                if (!value) {
                    denied[key] = value
                }
            }
            activity.onPermissionsDenied(denied.keys.toTypedArray())
        }
    }

    override fun a(completer: s0.b_2.a_2): Any {
        // The _type must match _impl: 1 needs a g8.a_2, and any other value needs an l0.k_2, or
        // the cast throws.
        when (_type) {
            1 -> {
                val future = _impl as g8.a_2
                f0.e_2.h(false, future, completer, f.d_2.c())
                return ("nonCancellationPropagating[$future]")
            }
            else -> {
                val surfaceOutput = _impl as l0.k_2
                surfaceOutput.d = completer
                return ("SurfaceOutputImpl close future complete")
            }
        }
    }
}
