package com.lordevo.barcodescanner.scannerapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordevo.barcodescanner.scannerapp.TestSupport.waitUntil

/** What the ads, consent and update tests set up on the started app, and what they watch it do. */
object RunningApp {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Remote config's values, through its defaults (its server can't be reached here). */
    fun remoteConfig(vararg values: Pair<String, Any>) {
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))
        waitUntil { task.isComplete }
    }

    /**
     * The consent the device keeps from an earlier session, as the consent SDK stores it: the status, and the
     * TCF strings that allow Google (vendor 755) ads with purposes 1, 2, 7, 9 and 10, but not personalized ads
     * (purposes 3 and 4).
     */
    fun consentStoredOnDevice() {
        app.getSharedPreferences("user_messaging_platform", Context.MODE_PRIVATE).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.OBTAINED).commit()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_PurposeConsents", "1100001011")
            .putString("IABTCF_VendorConsents", "0".repeat(754) + "1")
            .commit()
    }

    /** The activities the app creates, in order, with the (Robolectric) clock at their creation. */
    class Screens : Application.ActivityLifecycleCallbacks {
        val created = mutableListOf<Pair<Activity, Long>>()
        val names get() = created.map { it.first.javaClass.simpleName }

        fun createdAt(name: String) = created.single { it.first.javaClass.simpleName == name }.second

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            created += activity to SystemClock.uptimeMillis()
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun watchScreens() = Screens().also { app.registerActivityLifecycleCallbacks(it) }
}
