/*
 * On API 26 and 27 only, forwards each coroutine exception to the platform's uncaught-exception
 * pre-handler, fetched through a reflective call to Thread.getUncaughtExceptionPreHandler. The
 * Method is looked up on first use and stored in _preHandler, so later calls skip the reflection.
 * On other API levels handleException does nothing.
 */
package app.dispatch

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

@Suppress("unused")
class AndroidExceptionPreHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Caches the reflective pre-handler getter; `this` means it has not been looked up yet.
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val currentPreHandler = _preHandler
            // Any value other than the `this` marker is a cached lookup result, including null for
            // a failed lookup.
            val preHandler = if (currentPreHandler !== this) {
                currentPreHandler as Method?
            } else {
                val getter = try {
                    val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // invoke(null) below needs a static method, so anything that is not public and
                    // static is treated as absent.
                    if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) {
                        method
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }
                _preHandler = getter
                getter
            }
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception
            )
        }
    }
}
