/*
 * Starts consent gathering when the splash screen opens; navigateNext then picks either the
 * language screen or the main screen, starts it and closes the splash. The consent manager gets a
 * 15,000 ms timeout and a ConsentGatherListener that holds both the manager and this activity.
 * navigateNext is guarded so that only its first call navigates. The next screen is chosen from
 * the Remote Config string display_native_ads_language together with the stored first-language
 * flag.
 */
package com.lordevo.barcodescanner.scannerapp.ui.splash

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.consent.ConsentManager
import com.lordevo.barcodescanner.scannerapp.databinding.ActivitySplashBinding
import app.settings.AppSettings
import app.splash.ConsentGatherListener
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    companion object { const val DEFAULT_INT = 0 }
    /**
     * Set by the first navigateNext call and true for the rest of this activity's life;
     * compareAndSet keeps calls from different threads from both passing.
     */
    private val isNextNavigated = AtomicBoolean(false)

    override fun initViews() {
        val consentManager = ConsentManager.getInstance(this).apply { timeoutMillis = 15_000 }
        consentManager.gatherConsent(this, ConsentGatherListener(consentManager, this))
        supportActionBar?.hide()
    }

    fun navigateNext() {
        // Several paths end the splash (consent, ad closed, timeout): only the first one goes on.
        if (!isNextNavigated.compareAndSet(false, true)) return
        val displayLanguageType = RemoteConfig.getInstance().getString("display_native_ads_language")
        // "every" always shows the language screen and "one" shows it only while
        // isFirstLanguageSetting is true; any other value goes straight to MainActivity.
        val shouldShowLanguageSelection = when {
            displayLanguageType == "every" -> true
            displayLanguageType == "one" -> AppSettings.getInstance().isFirstLanguageSetting
            else -> false
        }
        val next = if (shouldShowLanguageSelection) LanguageActivity::class.java else MainActivity::class.java
        startActivity(android.content.Intent(this, next))
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish()
    }

    override fun createBinding(): ActivitySplashBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Every required child is looked up; the id of the first missing one is reported.
        var id = R.id.loading_ads
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.loading_ads) != null) {
            id = R.id.loading_ads_progress
            if (ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loading_ads_progress) != null) {
                id = R.id.loading_ads_text
                if (ViewBindings.findChildViewById<TextView>(view, R.id.loading_ads_text) != null) {
                    id = R.id.loading_container
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.loading_container) != null) {
                        id = R.id.logo
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.logo) != null) {
                            id = R.id.progressBarHorizontal
                            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarHorizontal) != null) {
                                id = R.id.splash_content
                                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.splash_content) != null) {
                                    id = R.id.textView
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) != null) {
                                        id = R.id.version_text_view
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.version_text_view) != null) {
                                            // All nine children are only checked for presence; the
                                            // binding receives the root alone, cast to
                                            // RelativeLayout.
                                            return ActivitySplashBinding(view as RelativeLayout)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child found missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
