/*
 * Lets the user pick the app language from a radio group, preselecting the stored one, and on
 * accept saves it and restarts MainActivity in a fresh task. The "show_back" extra controls
 * several things: up navigation, whether the options menu with the accept item appears, whether a
 * language native ad is requested, and what an empty selection does. The radio group and the next
 * button get listener objects built with this activity, and acceptLanguage reads the public
 * selectedLanguage field. setupAds collects a native ad state flow and binds the ad on the main
 * thread, and onDestroy destroys that ad manager.
 */
package com.lordevo.barcodescanner.scannerapp.ui.language

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import app.ads2.HistoryNativeAdManager
import ads.LanguageNativeAdManager
import app.base.BaseBindingActivity
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import androidx.lifecycle.lifecycleScope
import com.lordevo.barcodescanner.scannerapp.databinding.ActivityLanguageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import listeners.LanguageClickListener
import listeners.LanguageSelectionListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.settings.AppSettings

class LanguageActivity : BaseBindingActivity<ActivityLanguageBinding>() {
    var showBackButton = false
    var selectedLanguage = ""
    override fun createBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The value is false both when the extra is absent and when the intent or its extras are
        // null.
        this.showBackButton = this.intent?.extras?.getBoolean("show_back", false) ?: false
        if (showBackButton)
            if (supportActionBar != null)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null stored language becomes an empty string, so acceptLanguage will not save anything
        // unless a selection changes it.
        selectedLanguage = AppSettings.getInstance().language ?: ""
        // Indonesian is stored under its legacy code "in"
        if (selectedLanguage == "in") selectedLanguage = "id"

        // The getColor overload that takes a Theme needs API 23. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val colorDrawable: ColorDrawable =
                ColorDrawable(resources.getColor(R.color.bgLanguage, getTheme()))
            getSupportActionBar()?.setBackgroundDrawable(colorDrawable);
        } else {
            val colorDrawable: ColorDrawable =
                ColorDrawable(resources.getColor(R.color.bgLanguage))
            getSupportActionBar()?.setBackgroundDrawable(colorDrawable);
        }
        if (getSupportActionBar() != null) getSupportActionBar()?.setTitle(getString(R.string.text_language_options))

        // The listener is attached before the block below, so checking the stored language's
        // button also calls it.
        binding.rgLanguage.setOnCheckedChangeListener(LanguageSelectionListener(this))

        // A stored code that is not listed here leaves every button unchecked, and
        // selectedLanguage keeps the stored value.
        when (selectedLanguage) {
            "ar" -> binding.rbLanguageArabic.isChecked = true
            "de" -> binding.rbLanguageGermany.isChecked = true
            "en" -> binding.rbLanguageEn.isChecked = true
            "es" -> binding.rbLanguageSpanish.isChecked = true
            "fr" -> binding.rbLanguageFrench.isChecked =true
            "hi" -> binding.rbLanguageIndia.isChecked = true
            "id" -> binding.rbLanguageIndo.isChecked = true
            "ja" -> binding.rbLanguageJapan.isChecked = true
            "ko" -> binding.rbLanguageKorea.isChecked = true
            "pt" -> binding.rbLanguagePortugal.isChecked = true
            "tr" -> binding.rbLanguageTurkey.isChecked = true
        }

        binding.nextTopAct.setOnClickListener(LanguageClickListener(this))

    }

    override fun setupAds() {

        // Collection starts whenever the flag is on. A new request is made below only when
        // show_back is true, so otherwise only a value already in the flow, or one put there
        // elsewhere, gets bound.
        if (RemoteConfig.getInstance().getBoolean("native_ads_language"))
            lifecycleScope.launch {
                LanguageNativeAdManager.currentAdStateFlow.collect (AdStateCollector(this@LanguageActivity))
            }

        if (RemoteConfig.getInstance().getBoolean("native_ads_language") && intent?.extras?.getBoolean("show_back", false) == true) {
            // No request is made if an ad is already held or a load is in progress, which prevents
            // duplicate loads.
            if (LanguageNativeAdManager.currentAdStateFlow.value == null && !LanguageNativeAdManager.isLoading.get()) {
                LanguageNativeAdManager.requestAd(this)
            }
        }

        if (RemoteConfig.getInstance().getBoolean("qr_detail_native_ads")) {
            if (HistoryNativeAdManager.currentAdStateFlow.value == null && !HistoryNativeAdManager.isLoading.get()) {
                HistoryNativeAdManager.requestAd(this)
            }
        }

    }


    /**
     * Null emissions are ignored. Binding is forced onto the main thread because it touches views.
     */
    private class AdStateCollector(private val activity: LanguageActivity) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value != null) {
                withContext(Dispatchers.Main) {
                     LanguageNativeAdBinder(activity)()
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val languageGoAtCenter =
            RemoteConfig.getInstance().getBoolean("language_go_at_center")

        // The accept menu appears only when show_back is not true and language_go_at_center is
        // off. Returning false shows no menu.
        if (intent?.extras?.getBoolean("show_back", false) == true) {
            return false
        } else {
            if (languageGoAtCenter) {
                return false
            } else {
                menuInflater.inflate(R.menu.language_nav_menu, menu)
                return true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LanguageNativeAdManager.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        var handled = true
        if (itemId == android.R.id.home) {
            finish()
        } else if (itemId == R.id.language_accepted) {
            acceptLanguage()
        } else {
            handled = super.onOptionsItemSelected(item)
        }



        return handled
    }
    /** Stores the chosen language and restarts the main screen in it; with none chosen, goes back. */
    fun acceptLanguage() {
        // This is cleared even when no language is selected.
        AppSettings.setIsFirstSettingLanguage(false)
        if (selectedLanguage.length > 0) {
            AppSettings.setLanguage(selectedLanguage)
            val myIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the existing activities, so the main
            // screen starts over under the new language.
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(myIntent)
        } else {
            val showBack = intent?.extras?.getBoolean("show_back", false)
            // This is null only when the intent or its extras are missing; then the main screen is
            // started. Any extras bundle, even one without show_back, leads to handleBackPress
            // instead.
            if (showBack == null) {
                val myIntent = Intent(this, MainActivity::class.java)
                myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(myIntent)
            } else {
                handleBackPress()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
