package com.lordevo.barcodescanner.scannerapp

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import org.robolectric.Shadows.shadowOf

object TestSupport {
    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Wait for background work (Room executors) while draining the main looper. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms" }
            Thread.sleep(20)
            idleMain()
        }
    }

    /** The next value the LiveData holds once Room has run its query. */
    fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        waitUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    /** Robolectric gives each test a new app and files dir: forget the last test's database. */
    fun resetDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }
}
