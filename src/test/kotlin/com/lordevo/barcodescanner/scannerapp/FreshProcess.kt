package com.lordevo.barcodescanner.scannerapp

import androidx.startup.AppInitializer
import app.consent.ConsentManager
import com.google.firebase.FirebaseApp
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test runs in a fresh "process": Robolectric makes a new Application per test, but library and
 * app singletons (FirebaseApp, androidx.startup, the database, the consent manager, FileProvider's
 * roots) live in static fields of the shared sandbox. Forget them before the next Application starts.
 * Registered in META-INF/services.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        FirebaseApp.clearInstancesForTest()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        ConsentManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        TestSupport.resetDatabase()
        // FileProvider keeps each authority's roots (the old test's cache dir) in a static map.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Remote Config keeps its values (defaults set by a test) and its files (in the old test's files dir) in
        // static maps.
        com.google.firebase.remoteconfig.internal.ConfigCacheClient.clearInstancesForTest()
        com.google.firebase.remoteconfig.internal.ConfigStorageClient.clearInstancesForTest()
        // Android starts each process with a default handler for uncaught exceptions; the JVM has none, and
        // Crashlytics, finding none behind its own, ends the JVM (System.exit) on an exception in any thread, e.g.
        // in a Firebase thread of an earlier test's app. This one reports it as the JVM would with no handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Exception in thread \"${thread.name}\"")
            e.printStackTrace()
        }
    }
}
