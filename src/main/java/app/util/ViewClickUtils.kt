package app.util

import android.os.SystemClock
import android.view.View

/** Taps on the same view closer together than this are ignored. */
const val SAFE_CLICK_INTERVAL_MS = 500L

/**
 * The app's click listener: runs [action] on a tap, and ignores a repeat tap on the same view
 * within [SAFE_CLICK_INTERVAL_MS] (a double tap must not open a screen or save twice).
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    var lastClick = -SAFE_CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

/** The same listener in call form: `setOnClick(view) { ... }`. */
fun setOnClick(view: View, action: (View) -> Unit) = view.setOnSafeClickListener(action)

/** The same listener in object form: `ViewClickUtils.setClickListener(view) { ... }`. */
object ViewClickUtils {
    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnSafeClickListener(action)
}
