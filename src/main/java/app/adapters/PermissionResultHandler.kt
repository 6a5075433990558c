package app.adapters

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.base.BaseBindingFragment

/**
 * One object serves three callbacks, and each casts the shared context to its own type; a context
 * of another type fails with ClassCastException once that callback runs.
 */
class PermissionResultHandler(private val context: Any) : CallbackToFutureAdapter.Resolver<Any>,
    Function<Any, Any>, ActivityResultCallback<Any> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        run{
            (context as p0.f_2).a.j.a(completer,true)
        }
        // The returned value only labels the future in its toString, for debugging.
        return "TorchOn"
    }

    override fun apply(value: Any): Any {
        run{
            val context = context as Context
            val cameraX = value as CameraX
            return ProcessCameraProvider.g.apply{
                e = cameraX
                // The application context is kept, not the one passed in.
                f_4 = ContextUtil.getApplicationContext(context)

            }
        }
    }

    override fun onActivityResult(value: Any?) {
        run {
            val self = context as BaseBindingFragment

            val requestCode = BaseBindingFragment.FRAGMENT_REQUEST_CODE
            val permissions = (value?:null) as Map<String,Boolean>
            val grantResults = permissions.values.toTypedArray()
            // An empty result map also passes this check, so initData runs.
            if (grantResults.all { it }) {
                self.initData()
            } else {
                val permissionToRequest = permissions.filterValues { !it }.keys.toTypedArray()
            }
        }
    }

}
