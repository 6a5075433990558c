/*
 * Robolectric tests of HistoryItemDetailActivity as a scan opens it: PickedPicture.scan feeds a
 * code into a launched app and returns the detail screen. One table of Case values covers every
 * type; each case lists the expected action-bar title, the text each view id must show, and for
 * each tappable id a check on the intent that the tap starts. The tap helper advances the main
 * looper past the click repeat window, clicks, and hands back the recorded intent. Settings are
 * written straight into AppSettings.preferences before a scan to switch behaviour, and the
 * database is reset after each test.
 */
package com.lordevo.barcodescanner.scannerapp.ui.history.detail

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiNetworkSuggestion
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import com.lordevo.barcodescanner.scannerapp.ui.web_view.WebViewActivity
import model.ScanResult
import notes.CreateNoteDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import scan.analyzer.PickedPicture
import java.text.SimpleDateFormat
import java.time.Duration

/** The scan result screen as a scan opens it: each type's values, its actions, its menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScanResultScreenTest {
    /**
     * The application context, used for the clipboard and for string resources.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Clears history rows left by the scans in each test.
     */
    @After
    fun close() = TestSupport.resetDatabase()

    /**
     * Starts the app through the same path as the real launch.
     */
    private fun launch() = AppStart.launch().get() as MainActivity

    /**
     * apply updates the in-memory preferences at once, so the next scan already sees the value.
     */
    private fun setting(key: String, on: Boolean) = AppSettings.preferences.edit().putBoolean(key, on).apply()

    /**
     * Reads the text of the view with the given id on this screen.
     */
    private fun HistoryItemDetailActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the view (on the screen or among the action buttons) and returns the intent it starts. */
    private fun HistoryItemDetailActivity.tap(id: Int): Intent? {
        // Skipping 600 ms of looper time lets back-to-back taps in one test each register.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        findViewById<View>(id).performClick()
        // Null when the tap started nothing, as for copy.
        return shadowOf(this).nextStartedActivity
    }

    /**
     * One row of the type table. ean13 is passed to PickedPicture.of for the product code.
     */
    private class Case(
        val code: String, val title: String, val shown: Map<Int, String>,
        val taps: Map<Int, (Intent) -> Unit>, val ean13: Boolean = false
    )

    @Test
    fun eachTypeShowsItsValuesInItsOwnViewAndItsActionsStartTheIntentsItNeeds() {
        val main = launch()
        /**
         * Fixes the search engine so that the text case can assert an exact search url.
         */
        AppSettings.preferences.edit().putString("setting_search_engine", "bing").apply()
        /**
         * Builds an intent check that expects ACTION_VIEW on the given uri.
         */
        val view = { uri: String -> { it: Intent -> assertEquals(Intent.ACTION_VIEW to Uri.parse(uri), it.action to it.data) } }
        /**
         * Event times carry no Z, so the expected begin and end are parsed in the default zone.
         */
        val local = SimpleDateFormat("yyyy-MM-dd HH:mm")
        /**
         * The Url and Phone cases also check that tapping the shown text starts the same intent as
         * the action button. The product case has no taps.
         */
        val cases = listOf(
            Case("https://example.com/a", "Url", mapOf(R.id.textContent to "https://example.com/a"),
                mapOf(R.id.open_link_btn to view("https://example.com/a"), R.id.textContent to view("https://example.com/a"))),
            Case("Hello scanner", "Text", mapOf(R.id.textContent to "Hello scanner"),
                mapOf(R.id.search_btn to view("https://www.bing.com/search?q=Hello%20scanner"))),
            Case("WIFI:S:HomeNet;T:WPA;P:secret123;;", "Wifi",
                mapOf(R.id.ssid to "SSID: HomeNet", R.id.password to "Password: secret123", R.id.encrypt to "Encryption type: WPA"),
                mapOf(R.id.connect_btn to {
                    // Connecting hands the network to the system's add-networks screen instead of
                    // joining it directly.
                    assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, it.action)
                    // The list must hold exactly one suggestion.
                    val network = it.getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!.single()
                    assertEquals("HomeNet" to "secret123", network.ssid to network.passphrase)
                })),
            Case("MATMSG:TO:ada@example.com;SUB:Hello;BODY:See you;;", "Email",
                mapOf(R.id.email to "Email: ada@example.com", R.id.subject to "Subject: Hello", R.id.body to "Message: See you"),
                mapOf(R.id.send_email_btn to {
                    // Subject and body go in as extras, and only the address is in the mailto uri.
                    assertEquals(listOf(Intent.ACTION_SENDTO, Uri.parse("mailto:ada@example.com"), "Hello", "See you"),
                        listOf(it.action, it.data, it.getStringExtra(Intent.EXTRA_SUBJECT), it.getStringExtra(Intent.EXTRA_TEXT)))
                })),
            Case("SMSTO:+15551234:Call me", "SMS", mapOf(R.id.phone to "Phone number: +15551234", R.id.message to "Message: Call me"),
                mapOf(R.id.sms_send_btn to {
                    // The message travels in the "sms_body" extra.
                    assertEquals(listOf(Intent.ACTION_SENDTO, Uri.parse("smsto:+15551234"), "Call me"),
                        listOf(it.action, it.data, it.getStringExtra("sms_body")))
                })),
            Case("tel:+15550001", "Phone", mapOf(R.id.phoneContent to "+15550001"), mapOf(
                R.id.phone_call_btn to { assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:+15550001"), it.action to it.data) },
                R.id.phoneContent to { assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:+15550001"), it.action to it.data) })),
            Case("BEGIN:VCARD\nVERSION:3.0\nN:Lovelace;Ada;;;\nFN:Ada Lovelace\nORG:ACME\nTITLE:CTO\nTEL:+441234\n" +
                "EMAIL:ada@example.com\nURL:https://ada.example\nADR:;;12 Main St;London;;SW1;UK\nEND:VCARD", "Contact",
                mapOf(R.id.name to "Ada Lovelace", R.id.organizer to "ACME", R.id.phone to "+441234", R.id.email to "ada@example.com",
                    R.id.website to "https://ada.example", R.id.addr to "12 Main St, London, SW1, UK"),
                mapOf(R.id.add_contact_btn to {
                    // The contact is handed to the contacts app as an insert, not written
                    // directly.
                    assertEquals(ContactsContract.Intents.Insert.ACTION to ContactsContract.RawContacts.CONTENT_TYPE, it.action to it.type)
                    val insert = ContactsContract.Intents.Insert::class.java
                    // The extra keys are read by name from the Insert constants. The address shows
                    // joined with commas, in the same form as on the screen.
                    assertEquals(listOf("Ada Lovelace", "+441234", "ada@example.com", "ACME", "CTO", "12 Main St, London, SW1, UK"),
                        listOf("NAME", "PHONE", "EMAIL", "COMPANY", "JOB_TITLE", "POSTAL").map { key -> it.getStringExtra(insert.getField(key).get(null) as String) })
                })),
            Case("BEGIN:VEVENT\nSUMMARY:Launch\nLOCATION:Hall 1\nDESCRIPTION:Bring badge\nDTSTART:20300102T100000\n" +
                "DTEND:20300102T120000\nEND:VEVENT", "Event",
                mapOf(R.id.eventTitle to "Launch", R.id.eventAddr to "Hall 1", R.id.eventTime to "2030-01-02 10:00:00 - 2030-01-02 12:00:00"),
                mapOf(R.id.add_event_btn to {
                    // The event is handed to the calendar as an insert.
                    assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, it.action to it.data)
                    assertEquals(listOf("Launch", "Hall 1", "Bring badge"), listOf(CalendarContract.Events.TITLE,
                        CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DESCRIPTION).map { key -> it.getStringExtra(key) })
                    // Begin and end are compared as epoch millis, because they are read as local
                    // times.
                    assertEquals(local.parse("2030-01-02 10:00")!!.time to local.parse("2030-01-02 12:00")!!.time,
                        it.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) to it.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
                })),
            Case("geo:48.85,2.35", "Geo", mapOf(R.id.lng to "Longitude: 2.35", R.id.lat to "Latitude: 48.85"),
                mapOf(R.id.open_map_btn to view("geo:48.85,2.35?q=48.85,2.35"))),
            Case("4901234567894", "Product", mapOf(R.id.productCode to "4901234567894", R.id.country to "EAN13 - Japan"),
                emptyMap(), ean13 = true),
        )
        /**
         * Every case scans into the same launched main screen.
         */
        for (case in cases) {
            val detail = PickedPicture.scan(main, PickedPicture.of(case.code, case.ean13))
            // The code is the assertion message, so a failure names the case.
            assertEquals(case.code, case.title, detail.supportActionBar!!.title)
            for ((id, text) in case.shown) assertEquals(case.code, text, detail.shown(id))
            // Every type shows a thumbnail of the code.
            assertNotNull(case.code, detail.findViewById<ImageView>(R.id.qrThumbnail).drawable)
            // !! fails the case if an expected action starts nothing.
            for ((id, check) in case.taps) check(detail.tap(id)!!)
        }
    }

    @Test
    fun copyAndShareHandOnTheScannedText() {
        // Copy and share both pass on the scanned text unchanged.
        val detail = PickedPicture.scan(launch(), PickedPicture.of("Hello scanner"))
        // Copy stays on this screen and starts no activity.
        assertNull(detail.tap(R.id.copy_btn))
        assertEquals("Hello scanner", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())
        // Share wraps a text/plain send in a chooser.
        val chooser = detail.tap(R.id.share_btn)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "Hello scanner"), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun aScannedLinkOpensByItselfInTheBrowserTheSettingsChoose() {
        // With auto open on, the scan itself starts the link. The in-app browser setting chooses
        // where it opens.
        val main = launch()
        setting("setting_auto_open_link", true)
        setting("setting_using_app_browser", true)
        // The in-app browser receives the link through its "url" extra.
        val inApp = PickedPicture.scan(main, PickedPicture.of("https://example.com/in"))
        val browser = shadowOf(inApp).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to "https://example.com/in", browser.component!!.className to browser.getStringExtra("url"))
        setting("setting_using_app_browser", false)
        // With the in-app browser off, a plain ACTION_VIEW lets the system pick a browser.
        val outside = shadowOf(PickedPicture.scan(main, PickedPicture.of("https://example.com/out"))).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.com/out"), outside.action to outside.data)
    }

    @Test
    fun theFavouriteAndTheNoteAreStoredOnTheScannedRow() {
        // The favourite toggle and the note both end up on the same stored row, found by its id.
        val main = launch()
        val detail = PickedPicture.scan(main, PickedPicture.of("Hello scanner"))
        // The row id links the screen to the stored row.
        val id = detail.scanResult!!.id
        (shadowOf(detail).optionsMenu.getItem(1).actionView as CheckBox).performClick()
        // The favourite toggle is the checkbox action view at index 1 of the options menu. row is
        // given a condition on its favorite flag.
        PickedPicture.row(main, id) { it.favorite }

        shadowOf(detail).clickMenuItem(R.id.note)
        // Idles so that the note dialog fragment is added before it is looked up.
        TestSupport.idleMain()
        val dialog = detail.supportFragmentManager.findFragmentByTag("CreateNoteDialog") as CreateNoteDialog
        dialog.requireDialog().findViewById<EditText>(R.id.note_edit_text).setText("keep this")
        dialog.requireDialog().findViewById<View>(R.id.save_action).performClick()
        // The note is read back from the stored row, not from the dialog.
        assertEquals("keep this", PickedPicture.row(main, id) { it.note.isNotEmpty() }.note)
        // The screen shows the note after its label.
        assertEquals(app.getString(R.string.note_label) + "keep this", detail.shown(R.id.note_view))
    }

    @Test
    fun withSavingOffTheNoteAndTheFavouriteAreRefusedWithTheirNotice() {
        // With history saving off, there is no row to hold a note or a favourite, so both are
        // refused.
        val main = launch()
        setting("setting_is_save_history", false)
        val detail = PickedPicture.scan(main, PickedPicture.of("Hello scanner"))
        val notice = app.getString(R.string.notice_using_enable_save_history)
        shadowOf(detail).clickMenuItem(R.id.note)
        TestSupport.idleMain()
        // No note dialog is added.
        assertNull(detail.supportFragmentManager.findFragmentByTag("CreateNoteDialog"))
        assertEquals(notice, ShadowToast.getTextOfLatestToast())
        // Cleared so that the next assertion can only pass on the favourite's own toast.
        ShadowToast.reset()
        val favourite = shadowOf(detail).optionsMenu.getItem(1).actionView as CheckBox
        favourite.performClick()
        // The checkbox is turned back off after the refusal.
        assertFalse(favourite.isChecked)
        assertEquals(notice, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStoredProductCodeWithoutLeadingDigitsShowsItsFormatAlone() {
        // A stored product row is opened directly, bypassing the scan.
        val product = ScanResult(id = 1, raw = "A1", type = "product", data = "CODE128")
        val intent = Intent(app, HistoryItemDetailActivity::class.java).putExtra("data", product)
        val detail = Robolectric.buildActivity(HistoryItemDetailActivity::class.java, intent).setup().get()
        // With no leading digits, only the stored format is shown in the country view.
        assertEquals("CODE128", detail.shown(R.id.country))
    }
}
