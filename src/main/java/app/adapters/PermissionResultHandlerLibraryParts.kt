/*
 * Library parts that came in PermissionResultHandler.kt, moved here verbatim and kept out of the build
 * (pom.xml, "out for good"; README, "Left out of the build"): CameraX internals (the torch completer and
 * ProcessCameraProvider's CameraX hand-over) that shared one object with the permission-result callback.
 * Nothing calls them; the callback stays in PermissionResultHandler.kt.
 */
package app.adapters

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter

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

}
