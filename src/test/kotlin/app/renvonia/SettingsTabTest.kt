/*
 * Opens the started app on its settings tab and checks how what the tab stores in the
 * "QrCodeScanner" preferences changes what later screens do. Those screens are a scan from a
 * picked picture, the result screen built from that scan's intent, the search engine dialog and
 * the screens the settings rows start. The companion helpers are the shared steps: scan switches
 * back to the camera tab and returns the result screen's intent, and showResult builds that screen
 * so its own reactions can be checked. Started activities are read from the shadow rather than
 * launched.
 */
package app.renvonia

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.VibratorManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.searchengine.SearchEngineDialogFragment
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import com.lordevo.barcodescanner.scannerapp.ui.web_view.WebViewActivity
import feedback.RatingDialog
import model.ScanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToneGenerator
import scan.analyzer.PickedPicture

/** The settings tab of the started app, and the screens that follow what it stores. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabTest {
    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun theCheckBoxesShowAndStoreWhatTheScanAndResultScreensFollow() {
        // As a user left them earlier: every box the other way from its default.
        prefs().edit().putBoolean("setting_is_ringing", false).putBoolean("setting_is_vibrate", false)
            .putBoolean("setting_is_save_history", false).putBoolean("setting_auto_copy_clipboard", true)
            .putBoolean("setting_auto_open_link", true).putBoolean("setting_using_app_browser", true).commit()
        // The preferences are written before launch, so the boxes show stored values rather than
        // defaults.
        val (main, settings) = openSettings()
        val b = settings.binding
        val boxes = listOf(b.cbBeep, b.cbVibrate, b.cbHistory, b.cbAutoCopy, b.cbAutoOpenLink, b.cbUsingAppBrowser)
        assertEquals(listOf(false, false, false, true, true, true), boxes.map { it.isChecked })

        // Scanned now: no beep, no vibration, nothing saved, the link copied and opened in the app's browser.
        val first = scan(main, "https://example.com/a")
        // No tone is played while ringing is off.
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size)
        // milliseconds is the length of the last vibration the shadow recorded, and 0 means none.
        assertEquals(0L, shadowOf(vibrator(main)).milliseconds)
        // With history saving off, the scan result carries no database id.
        assertNull(first.getParcelableExtra<ScanResult>("data")!!.id)
        assertEquals("https://example.com/a", clipboardText(main))
        // Auto-open with the in-app browser starts WebViewActivity as soon as the result screen is
        // set up.
        val opened = shadowOf(showResult(first)).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://example.com/a", opened.getStringExtra("url"))

        // Each click toggles its box and writes its preference. The read defaults to false, so a
        // true proves a write, while a false may also be a missing key.
        boxes.forEach { it.performClick() }
        assertEquals(
            listOf(true, true, true, false, false, false),
            listOf("setting_is_ringing", "setting_is_vibrate", "setting_is_save_history", "setting_auto_copy_clipboard",
                "setting_auto_open_link", "setting_using_app_browser").map { prefs().getBoolean(it, false) })

        // Scanned now: a beep, a vibration, a stored row, the clipboard left alone, the result shown.
        val second = scan(main, "https://example.com/b")
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
        // A scan now vibrates for 500 ms.
        assertEquals(500L, shadowOf(vibrator(main)).milliseconds)
        // A stored row carries its database id.
        assertNotNull(second.getParcelableExtra<ScanResult>("data")!!.id)
        // Still the first URL, because auto-copy is now off and the clipboard is left alone.
        assertEquals("https://example.com/a", clipboardText(main))
        // Nothing is started, because auto-open is off and the result screen stays.
        assertNull(shadowOf(showResult(second)).nextStartedActivity)
    }

    @Test
    fun theSearchEngineChosenInItsDialogIsStoredShownAndSearchedWith() {
        val (main, settings) = openSettings()
        // Google is shown while no engine is stored.
        assertEquals("Google", settings.binding.btnSearchEngineValue.text.toString())

        settings.binding.btnSearchEngine.performClick()
        TestSupport.idleMain()
        val dialog = main.supportFragmentManager.findFragmentByTag("SearchEngineDialog") as SearchEngineDialogFragment
        assertTrue(dialog.binding.rbGoogle.isChecked)
        dialog.binding.rbBing.performClick()
        // Idling lets the dialog dismiss itself and the settings label update.
        TestSupport.idleMain()

        // Stored as the lowercase key "bing" and shown capitalised.
        assertEquals("bing", prefs().getString("setting_search_engine", null))
        assertEquals("Bing", settings.binding.btnSearchEngineValue.text.toString())
        assertNull(main.supportFragmentManager.findFragmentByTag("SearchEngineDialog"))
        val result = showResult(scan(main, "espresso"))
        result.findViewById<View>(R.id.search_btn).performClick()
        // The search button sends the scanned text as the query of a Bing search URL.
        assertEquals("https://www.bing.com/search?q=espresso", shadowOf(result).nextStartedActivity.dataString)
    }

    @Test
    fun theRowsOpenThePrivacyPageTheShareSheetTheRatingDialogAndTheLanguageScreen() {
        val (main, settings) = openSettings()
        val b = settings.binding

        b.privacyPolicy.performClick()
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals("https://privacy.example/policy", privacy.getStringExtra("url"))

        b.share.performClick()
        // Share starts a chooser, and the send intent travels inside its EXTRA_INTENT.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.lordevo.barcodescanner.scannerapp",
            shared.getStringExtra(Intent.EXTRA_TEXT))

        b.rateUs.performClick()
        TestSupport.idleMain()
        assertTrue(main.supportFragmentManager.findFragmentByTag("RatingUsDialog") is RatingDialog)

        b.language.performClick()
        val language = shadowOf(main).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, language.component?.className)
        // The recorded intent is replayed to build the language screen.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, language).setup().get()
        // The DISPLAY_HOME_AS_UP bit being set means the action bar shows an up arrow.
        assertTrue(screen.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    companion object {
        /**
         * The same file the settings tab writes, read through the application context so it works
         * both before and after launch.
         */
        fun prefs() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("QrCodeScanner", Context.MODE_PRIVATE)

        /** The started app's main screen, on the settings tab (chosen in the bottom navigation). */
        fun openSettings(): Pair<MainActivity, SettingsFragment> {
            val main = AppStart.launch().get() as MainActivity
            // Setting selectedItemId runs the navigation listener as a tap does.
            main.binding.navView.selectedItemId = R.id.setting
            TestSupport.idleMain()
            // Settings is page 3, so fragments[3] is the settings tab's fragment.
            assertEquals(3, main.binding.viewPager.currentItem)
            return main to main.fragments[3] as SettingsFragment
        }

        /** Back on the scan tab, a QR code holding [text] scanned from a picked picture; the result screen's intent. */
        fun scan(main: MainActivity, text: String): Intent {
            main.binding.navView.selectedItemId = R.id.camera
            TestSupport.idleMain()
            PickedPicture.pick(main, PickedPicture.of(text))
            return PickedPicture.openedResult(main)
        }

        fun showResult(intent: Intent): HistoryItemDetailActivity =
            Robolectric.buildActivity(HistoryItemDetailActivity::class.java, intent).setup().get()

        /**
         * Null when the clipboard holds nothing.
         */
        fun clipboardText(context: Context) =
            context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

        /**
         * The default vibrator from VibratorManager; its shadow records each vibration.
         */
        fun vibrator(context: Context) = context.getSystemService(VibratorManager::class.java).defaultVibrator
    }
}
