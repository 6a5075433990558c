/*
 * Builds the main-thread dispatcher from the main looper, using an asynchronous handler whose
 * messages are not held back by sync barriers. If construction throws, `main` is null instead.
 * asHandler uses the public factory on API 28+, the three-argument constructor below that, and a
 * plain synchronous Handler when that constructor is missing.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null
private val main: HandlerDispatcher? = try {
    val result = HandlerContext(
        Looper.getMainLooper().asHandler(),
        null,
        false
    )
    result
} catch (e: Throwable) {
    null
}

// Creates an asynchronous handler, falling back to a plain one when the async constructor is missing.
fun Looper.asHandler(): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this)
        return handler as Handler
    }
    val constructor: Constructor<Handler>
    try {
        constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(this)
    }
    // The null callback and final true request an async handler with default message handling.
    return constructor.newInstance(this, null, true)
}
