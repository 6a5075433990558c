/*
 * Checks that AppSettings reads each setting from the QrCodeScanner shared preferences, falls back
 * to a per-key default when a key is absent, and takes the language from the device locale only
 * when the app supports it. setUp has to assign the static preferences field before any getter
 * runs. The settings instance is fetched when the test object is built, before setUp, so its
 * getters must read that static field on every call.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.locale.LocaleWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var prefs: SharedPreferences
    private val settings = AppSettings.getInstance()

    @Before
    fun setUp() {
        // as the Application does
        prefs = context.getSharedPreferences("QrCodeScanner", Context.MODE_PRIVATE)
        AppSettings.preferences = prefs
    }

    @After
    fun tearDown() {
        // Cleared so that a later test's new Application never reads through this test's
        // preferences object.
        AppSettings.preferences = null
    }

    @Test
    fun eachSettingHasItsDefaultWhenNothingIsStored() {
        assertFalse(settings.isAutoCopyClipboard)
        assertFalse(settings.isAutoOpenLink)
        assertFalse(settings.isUsingAppBrowser)
        assertTrue(settings.isRingingEnabled)
        assertTrue(settings.isVibrateEnabled)
        assertTrue(settings.isSaveHistoryEnabled)
        assertTrue(settings.isFirstLanguageSetting)
        assertEquals("google", settings.searchEngine)
        assertEquals("en", settings.language) // the device's language, a supported one
    }

    @Test
    @Config(qualifiers = "it")
    fun anUnsupportedDeviceLanguageGivesNoLanguage() {
        assertNull(settings.language)
    }

    @Test
    fun eachSettingReadsWhatThePreferencesHold() {
        // The keys are written directly, so this checks the key names the getters read, not only a
        // round trip through setters.
        prefs.edit()
            .putBoolean("setting_auto_copy_clipboard", true)
            .putBoolean("setting_auto_open_link", true)
            .putBoolean("setting_using_app_browser", true)
            .putBoolean("setting_is_ringing", false)
            .putBoolean("setting_is_vibrate", false)
            .putBoolean("setting_is_save_history", false)
            .putString("setting_search_engine", "bing")
            .commit()
        // The first-language flag and the language go through AppSettings' own static setters, and
        // the getters below read them back.
        AppSettings.setIsFirstSettingLanguage(false)
        AppSettings.setLanguage("it")

        assertTrue(settings.isAutoCopyClipboard)
        assertTrue(settings.isAutoOpenLink)
        assertTrue(settings.isUsingAppBrowser)
        assertFalse(settings.isRingingEnabled)
        assertFalse(settings.isVibrateEnabled)
        assertFalse(settings.isSaveHistoryEnabled)
        assertFalse(settings.isFirstLanguageSetting)
        assertEquals("bing", settings.searchEngine)
        assertEquals("it", settings.language) // a stored language wins, supported or not
    }

    @Test
    fun theStoredLanguageIsTheLocaleTheActivitiesApply() {
        AppSettings.setLanguage("fr")

        // as BaseBindingActivity.attachBaseContext does
        val wrapped = LocaleWrapper.wrap(context, Locale(settings.language!!))

        // The wrapped context carries fr while the app context keeps en, so the locale applies to
        // the wrapped activity context only, not to the whole process.
        assertEquals("fr", wrapped.resources.configuration.locales[0].language)
        assertEquals("en", context.resources.configuration.locales[0].language)
    }
}
