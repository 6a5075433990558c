package com.lordevo.barcodescanner.scannerapp

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import app.ads.splash.SplashIntersAds
import app.consent.ConsentManager
import com.fenvano.ads.openapp.AppOpenManager
import com.google.firebase.FirebaseApp
import java.lang.ref.WeakReference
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
        // A process has a default handler for uncaught exceptions (Android's kills the process). Without one,
        // Crashlytics' handler, which Firebase installs and chains to the one it finds, ends the JVM, e.g. when a
        // Firebase Sessions job of an earlier test's app fails on a background thread.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception in ${thread.name}: $e")
        }
        // ProcessLifecycleOwner: no activity started yet, not started, no observers.
        val processOwner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any?) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(processOwner, value)
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        set("registry", LifecycleRegistry(processOwner))
        // the app-open manager and the splash interstitial's state
        AppOpenManager.apply {
            adPool = null
            excludedActivities.clear()
            appOpenResumeDisabled = false
            currentActivity = WeakReference(null)
        }
        SplashIntersAds.apply {
            pool = null
            allowScreen = null
            loadingDialog = null
            showJob = null
            timeoutJob = null
            loadResult.value = SplashIntersAds.LoadResult.NONE
        }
    }
}
