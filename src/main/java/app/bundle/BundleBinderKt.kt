/*
 * Bundle extension that passes the key and binder on to Bundle's own putBinder.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun Bundle.putBinder(key: String, value: IBinder?) = putBinder(key, value)
