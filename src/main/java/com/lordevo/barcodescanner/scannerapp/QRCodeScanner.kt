/*
 * Configures app-wide services when the process starts: the preference stores, night mode from a
 * saved flag, Firebase analytics and crash reporting, a remote config fetch, and the app-open ad
 * manager. The order of these steps matters. The preferences are assigned before
 * AppSettings.preferences is first read. AppOpenManager also gets its exclusions and pool before
 * it is registered for process and activity lifecycle events, so no event reaches it unconfigured.
 */
package com.lordevo.barcodescanner.scannerapp

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.AdActivity
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity
import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity
import ads.appopen.AppOpenAd
import ads.appopen.AppOpenAdManager
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfigListener
import app.settings.AppSettings
import com.google.firebase.FirebaseApp
import app.renvonia.util.AppUtils
import app.ads2.InterstitialAfterScanManager
import prefs.ConsentPrefs
import java.lang.ref.WeakReference

class QRCodeScanner : Application() {

    override fun onCreate() {
        super.onCreate()

        AppSettings.preferences = getSharedPreferences("QrCodeScanner", MODE_PRIVATE)
        ConsentPrefs.preferences = getSharedPreferences("FenvanoApp", MODE_PRIVATE)

        val isDarkMode = AppSettings.preferences.getBoolean("is_dark_mode", false)

        // Writes back the value just read, so the key is always stored explicitly, as false on
        // first launch.
        AppSettings.preferences.edit {
            putBoolean("is_dark_mode", isDarkMode)
        }

        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode)
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        )

        FirebaseApp.initializeApp(this)

        AppUtils.analytics = FirebaseAnalytics.getInstance(this)
        AppUtils.crashReporter = AppSettings.getCrashlytics()
        AppUtils.analytics?.apply {
            setUserProperty("environment", "Production")
        }

        // Any exception thrown while setting up or starting the fetch is printed and swallowed, so
        // startup continues; the fetch result is handled asynchronously by RemoteConfigListener.
        try {
            val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            val settingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
            // 21600 seconds is six hours between allowed fetches.
            settingsBuilder.setMinimumFetchIntervalInSeconds(21600L)
            val configSettings = settingsBuilder.build()
            remoteConfig.ensureInitialized()
            remoteConfig.setConfigSettingsAsync(
                configSettings
            )
            Log.i("@@@SplashActivity-RC", "start fetchAndActivate")
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        InterstitialAfterScanManager.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        AppOpenManager.apply {
            // Defaults to true when the key was never saved; passed as the pool's second
            // constructor argument.
            val enabledOpenAppOfSplash =
                AppSettings.preferences.getBoolean("open_app_ads", true)
            excludedActivities.addAll(listOf(SplashActivity::class.java, LanguageActivity::class.java))
            // AdActivity is excluded as well, so a return to the foreground that lands on it
            // triggers no app-open ad.
            excludedActivities.add(AdActivity::class.java)
            adPool = AppOpenAdManager(
                arrayOf(
                    AppOpenAd()
                ),
                enabledOpenAppOfSplash
            )
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenManager)
        registerActivityLifecycleCallbacks(AppOpenManager)

        instance = WeakReference(this)
    }

    companion object {
        /**
         * Set at the end of onCreate, so it is null for any code that runs earlier.
         */
        var instance: WeakReference<QRCodeScanner>? = null
    }
}
