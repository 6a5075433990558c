/*
 * Robolectric tests of LanguageActivity, reached both from the first start and from the settings
 * tab. Accepting stores the code under "lang"; restartedMain checks that the main screen is
 * started in a fresh task and builds it from that intent. tabTitles reads the bottom navigation
 * titles to prove that the new locale is in effect. openSettings and prefs come from
 * SettingsTabTest's companion.
 */
package com.lordevo.barcodescanner.scannerapp.ui.language

import android.content.Intent
import app.renvonia.SettingsTabTest.Companion.openSettings
import app.renvonia.SettingsTabTest.Companion.prefs
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    @After
    fun close() = TestSupport.resetDatabase()

    /** Accepting restarts the main screen in a new task; returns it, started from that intent. */
    private fun restartedMain(screen: LanguageActivity): MainActivity {
        // Accepting a language must start the main screen.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The flags must match exactly, so that the old screens are cleared and the new locale
        // applies to the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * Collects the title of every bottom navigation item, in menu order.
     */
    private fun tabTitles(main: MainActivity) = main.binding.navView.menu.let { menu -> List(menu.size()) { menu.getItem(it).title.toString() } }

    @Test
    fun onFirstStartTheSplashOpensItAndTheChosenLanguageRestartsTheMainScreenInIt() {
        // This remote config value is set before the app starts.
        RunningApp.remoteConfig("display_native_ads_language" to "one")

        val screen = AppStart.launch().get() as LanguageActivity
        assertTrue(screen.binding.rbLanguageEn.isChecked) // the device's language, nothing stored yet
        // Selecting Japanese alone stores nothing; only the accept menu item saves it.
        screen.binding.rbLanguageJapan.performClick()
        shadowOf(screen).clickMenuItem(R.id.language_accepted)

        // The choice is saved under "lang", and the first-start flag is cleared.
        assertEquals("ja", prefs().getString("lang", null))
        assertFalse(prefs().getBoolean("is_first_setting_language", true))
        val main = restartedMain(screen)
        // The restarted main screen runs with the Japanese locale, and its tab titles are in
        // Japanese.
        assertEquals("ja", main.resources.configuration.locales[0].language)
        assertEquals(listOf("スキャン", "作成", "履歴", "設定"), tabTitles(main))
    }

    @Test
    fun fromSettingsTheStoredLanguageIsCheckedAndAcceptedAgain() {
        prefs().edit().putString("lang", "in").commit() // Indonesian, chosen before
        val (main, settings) = openSettings()
        settings.binding.language.performClick()
        // The settings entry starts the language screen, which is built from that recorded intent.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The stored "in" code selects the Indonesian radio button.
        assertEquals(R.id.rb_language_indo, screen.binding.rgLanguage.checkedRadioButtonId)
        screen.binding.nextTopAct.performClick()
        val restarted = restartedMain(screen)
        // Comparing with Locale("in").language gives the same result whichever way the JVM spells
        // this code.
        assertEquals(Locale("in").language, restarted.resources.configuration.locales[0].language)
        assertEquals(listOf("Pindai", "Buat", "Riwayat", "Setelan"), tabTitles(restarted))
    }

    @Test
    @Config(qualifiers = "it")
    fun fromSettingsWithNoLanguageChosenAcceptingGoesBack() {
        val (main, settings) = openSettings()
        settings.binding.language.performClick()
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(-1, screen.binding.rgLanguage.checkedRadioButtonId) // Italian is not offered

        screen.binding.nextTopAct.performClick()
        // With no choice, accepting only closes the screen.
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
        // Nothing is stored, and no restart is started.
        assertNull(prefs().getString("lang", null))
    }
}
