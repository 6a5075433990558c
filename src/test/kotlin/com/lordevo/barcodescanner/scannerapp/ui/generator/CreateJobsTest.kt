/*
 * Robolectric tests that drive the create flow of a launched app, from the create tab through a
 * generator form to the result screen, plus text shared in from other apps. createTab opens the
 * tab, openForm taps a type button, and next builds whichever activity the previous screen started
 * from its recorded intent. Each test fills fields, taps generate, decodes the shown bitmap with
 * ZXing's QRCodeReader and compares the decoded text with the expected content. rows reads the
 * saved history back. Every test runs with the JVM default time zone set to New York and the
 * database reset afterwards, so history counts start from zero.
 */
package com.lordevo.barcodescanner.scannerapp.ui.generator

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.renvonia.RenvoNiaFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.TestSupport.idleMain
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import com.lordevo.barcodescanner.scannerapp.utils.FileProvider
import model.ScanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/** The create jobs from the started app: the create tab, the generator form, the result screen, shared text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateJobsTest {
    /**
     * The application context, used for the clipboard, string resources, the package manager and
     * the history database.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Captured before westOfUtc runs so that close can put back the JVM-wide default zone, which
     * would otherwise leak into later test classes.
     */
    private val zone = TimeZone.getDefault()

    /** West of UTC, where a date picked as UTC midnight and a local time marked UTC both show. */
    @Before
    fun westOfUtc() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

    /**
     * Restores the zone and empties the database, so rows(n) in the next test counts only that
     * test's saves.
     */
    @After
    fun close() {
        TimeZone.setDefault(zone)
        // Without this reset, rows(1) in a later test would find rows left by an earlier one.
        TestSupport.resetDatabase()
    }

    /**
     * The clipboard text is placed before the tab opens, so the quick-create field is filled from
     * it when the tab is first shown.
     */
    @Test
    fun quickCreateMakesTheFieldsCodeAsEmailUrlOrTextSavesItAndShowsIt() {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "Meet at noon"))
        // The clipboard is already set at this point, so the fragment can read it while it is
        // created.
        val creator = createTab()
        // The same field is reused for every case below; only its text changes.
        val field = creator.binding.clipboardContent
        // Confirms the prefill before any case overwrites the field.
        assertEquals("Meet at noon", field.text.toString())
        // Each triple holds the typed text, the stored type and the encoded content. An address
        // becomes a MATMSG string, while a bare domain with no scheme is kept exactly as typed.
        listOf(
            Triple("Meet at noon", "text", "Meet at noon"),
            Triple("ada@example.com", "email", "MATMSG:TO:ada@example.com;;"),
            Triple("example.com/page", "url", "example.com/page"),
        ).forEachIndexed { i, (text, type, content) ->
            field.setText(text)
            // The quick button skips the form and starts the result screen directly.
            tap(creator.binding.clipboardBtn)
            // The code is decoded from the result screen's image, not read from its label.
            assertEquals(content, qrOf(next<GeneratorResult>(creator.requireActivity()).binding.qrImage))
            // rows(i + 1) waits until the i-th save has landed. Rows come newest first, so the
            // first row is the one just created.
            assertEquals(listOf(type, content), rows(i + 1).first().let { listOf(it.type, it.raw) })
        }
        // An empty field must be refused before anything is saved or started.
        field.setText("")
        tap(creator.binding.clipboardBtn)
        // The refusal shows as the field's error, using the same text as the text form.
        assertEquals(app.getString(R.string.generator_text_not_empty), field.error)
        assertNull(shadowOf(creator.requireActivity()).nextStartedActivity)
        // Still three rows, so the refused tap saved nothing.
        assertEquals(3, rows(3).size)
    }

    /**
     * Each form's code must match on the image, the shown text and the saved history row.
     */
    @Test
    fun eachFormMakesItsCodeSavesItAndShowsItOnTheResultScreen() {
        val creator = createTab()
        // Holds the day the event start picker returned (UTC midnight in millis), which is needed
        // to build the expected DTSTART and DTEND.
        var start = 0L
        // Each triple holds the form type, the field ids to fill and the expected content. The
        // event's content is empty here because it depends on the picked day and is built below.
        listOf(
            Triple("text", mapOf(R.id.text_field to "hello"), "hello"),
            Triple("website", mapOf(R.id.website_field to "example"), "https://www.example.com"),
            Triple("wifi", mapOf(R.id.ssid_field to "Home", R.id.password_field to "pw"), "WIFI:S:Home;T:WPA;P:pw;;"),
            Triple("email", mapOf(R.id.email_field to "ada@example.com"), "MATMSG:TO:ada@example.com;;"),
            Triple("sms", mapOf(R.id.phone_field to "+15550100", R.id.sms_field to "hi"), "smsto:+15550100:hi"),
            Triple("phone", mapOf(R.id.phone_field to "+15550100"), "tel:+15550100"),
            Triple(
                "contact",
                mapOf(R.id.fullname_field to "Ada", R.id.phone_field to "+1555", R.id.email_field to "a@b.io"),
                "BEGIN:VCARD\nVERSION:3.0\nN:Ada\nTEL:+1555\nEMAIL:a@b.io\nEND:VCARD"
            ),
            Triple("event", mapOf(R.id.title_field to "Launch", R.id.location_field to "Hall"), ""),
        ).forEachIndexed { i, (type, fields, content) ->
            val form = openForm(creator, type)
            // Fields are set through TextView ids, so one loop serves every form layout.
            fields.forEach { (id, text) -> form.findViewById<TextView>(id).text = text }
            val chips = if (type == "website") listOf(R.id.https_chip, R.id.www_chip, R.id.com_chip) else listOf()
            for (chip in chips) tap(form.findViewById(chip))
            // Start and end are picked on the same default day, so 12:30 to 13:45 is a valid
            // range.
            if (type == "event") start = pick(form, "start", 12, 30).also { pick(form, "end", 13, 45) }
            tap(form.binding.generateBtn)
            val result = next<GeneratorResult>(form)
            // iCalendar lines end in CRLF and times are in UTC. For example, 12:30 in New York on
            // a winter day (UTC-5) becomes 173000Z.
            val expected = if (type == "event") {
                "BEGIN:VEVENT\r\nSUMMARY:Launch\r\nDTSTART:${utc(start, 12, 30)}\r\nDTEND:${utc(start, 13, 45)}\r\n" +
                    "LOCATION:Hall\r\nEND:VEVENT\r\n"
            } else content
            assertEquals(expected, qrOf(result.binding.qrImage))
            assertEquals(expected, result.binding.contentText.text.toString())
            // History is filled by the generate tap of the same iteration, so this row is the
            // newest one.
            val row = rows(i + 1).first()
            // Generated codes are stored with source "create", and the stored raw matches the
            // encoded text.
            assertEquals(listOf("create", expected), listOf(row.source, row.raw))
        }
    }

    /**
     * Every form has one required field. The event form also checks that its end comes after its
     * start.
     */
    @Test
    fun eachFormRefusesAnEmptyRequiredFieldAndAnEventMustNotEndBeforeItStarts() {
        val creator = createTab()
        // Each triple holds the type, the required field left empty, and the error message
        // expected on that field.
        listOf(
            Triple("text", R.id.text_field, R.string.generator_text_not_empty),
            Triple("website", R.id.website_field, R.string.generator_url_notempty),
            Triple("wifi", R.id.ssid_field, R.string.generator_wifi_ssid_not_empty),
            Triple("email", R.id.email_field, R.string.generator_email_not_empty),
            Triple("sms", R.id.phone_field, R.string.generator_sms_phone_not_empty),
            Triple("phone", R.id.phone_field, R.string.generator_phone_not_empty),
            Triple("contact", R.id.fullname_field, R.string.generator_contact_name_not_null),
            Triple("event", R.id.title_field, R.string.generator_event_title_not_empty),
        ).forEach { (type, field, message) ->
            val form = openForm(creator, type)
            tap(form.binding.generateBtn)
            // The type is the assertion message, so a failure names the form that did not refuse.
            assertEquals(type, form.getString(message), form.findViewById<TextView>(field).error)
            // A refused form must not start the result screen.
            assertNull(shadowOf(form).nextStartedActivity)
        }
        // The title is filled so that the only fault left is the time order.
        val event = openForm(creator, "event")
        event.findViewById<TextView>(R.id.title_field).text = "Launch"
        pick(event, "start", 13, 0)
        // Same day, with 12:00 before the 13:00 start, so the end is earlier than the start.
        pick(event, "end", 12, 0)
        tap(event.binding.generateBtn)
        val endField = event.findViewById<TextView>(R.id.end_field)
        // The error lands on the end field, not on the start field.
        assertEquals(event.getString(R.string.generator_event_end_greater_than_start), endField.error)
        assertNull(shadowOf(event).nextStartedActivity)
        // rows(0) waits for an empty history, confirming that none of the refused forms saved a
        // row.
        assertEquals(0, rows(0).size)
    }

    /**
     * The PNG shared from the result screen and the PNG saved to Pictures must both decode to the
     * same code.
     */
    @Test
    fun resultScreenSharesThePngThroughTheFileProviderAndSavesItToPictures() {
        val form = openForm(createTab(), "phone")
        form.findViewById<TextView>(R.id.phone_field).text = "+15550100"
        tap(form.binding.generateBtn)
        val result = next<GeneratorResult>(form)
        // The result screen labels the code with its type and icon, taken from what the phone form
        // produced.
        assertEquals("Phone", result.binding.typeText.text.toString())
        // createdFromResId identifies which drawable resource was put into the icon.
        assertEquals(R.drawable.ic_outline_local_phone_24, shadowOf(result.binding.typeIcon.drawable).createdFromResId)

        tap(result.binding.shareBtn)
        // sharedPng follows the chooser to the file behind the FileProvider uri.
        assertEquals("tel:+15550100", qrOf(sharedPng(result)))

        // The picture goes to a new row of the host's media provider, through the stream the host opens for it.
        val pictures = shadowOf(result.contentResolver)
        // The picture is expected under the external images collection.
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        tap(result.binding.downloadBtn)
        // A toast confirms the save.
        assertEquals(app.getString(R.string.saved_to_photo), ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one row was inserted.
        val insert = pictures.insertStatements.single()
        assertEquals(images, insert.uri)
        val columns = listOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE)
        // The row is placed under Pictures with a PNG MIME type.
        assertEquals(listOf("Pictures", "image/png"), columns.map { insert.contentValues.getAsString(it) })
        // Reads the inserted picture back at id 1 under the images uri and decodes its bytes.
        val saved = result.contentResolver.openInputStream(ContentUris.withAppendedId(images, 1))!!.use { BitmapFactory.decodeStream(it) }
        assertEquals("tel:+15550100", qrOf(saved))
    }

    /**
     * Text shared in from another app opens a screen that shows its code and can share it on as a
     * PNG.
     */
    @Test
    fun sharedTextAndSharedEmailAddressBecomeCodesWithAShareButton() {
        // Plain text is kept as it is, and an email address is turned into MATMSG, the same as in
        // the quick create.
        for ((text, content) in listOf("Meet at noon" to "Meet at noon", "a@b.io" to "MATMSG:TO:a@b.io;;")) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // single() requires that exactly one activity answers a text/plain ACTION_SEND.
            val receiver = app.packageManager.queryIntentActivities(send, 0).single().activityInfo
            assertEquals(GenerateFromShareActivity::class.java.name, receiver.name)
            // The screen is built straight from the send intent, as the system would start it.
            val screen = Robolectric.buildActivity(GenerateFromShareActivity::class.java, send).setup().get()
            assertEquals(content, qrOf(screen.binding.qrImage))
            tap(screen.binding.shareBtn)
            assertEquals(content, qrOf(sharedPng(screen)))
        }
    }

    /**
     * Launches through the real start path, switches the bottom navigation to generate, and
     * returns the fragment kept at index 1.
     */
    private fun createTab(): RenvoNiaFragment {
        val main = AppStart.launch().get() as MainActivity
        main.binding.navView.selectedItemId = R.id.generate
        // Lets the tab switch finish before the fragment is read.
        idleMain()
        return main.fragments[1] as RenvoNiaFragment
    }

    /**
     * Taps the button for the type on the create tab and returns the form activity it started.
     */
    private fun openForm(creator: RenvoNiaFragment, type: String): QrCodeGeneratorForm {
        val b = creator.binding
        val buttons = mapOf(
            "text" to b.textBtn, "website" to b.webBtn, "wifi" to b.wifiBtn, "email" to b.emailBtn,
            "sms" to b.smsBtn, "phone" to b.phoneBtn, "contact" to b.contactBtn, "event" to b.eventBtn,
        )
        // getValue fails on an unknown type instead of tapping nothing.
        tap(buttons.getValue(type))
        return next(creator.requireActivity())
    }

    /** Taps the event's start or end field, confirms the picker's day, sets the time; returns the day picked. */
    private fun pick(form: QrCodeGeneratorForm, which: String, hour: Int, minute: Int): Long {
        tap(form.findViewById(if (which == "start") R.id.start_field else R.id.end_field))
        // The pickers are found by the tags "startDatePicker", "endDatePicker", "startTimePicker"
        // and "endTimePicker".
        val date = form.supportFragmentManager.findFragmentByTag("${which}DatePicker") as MaterialDatePicker<*>
        // Confirming without choosing keeps the picker's default day, and the time picker only
        // appears after this step.
        date.requireView().findViewById<View>(MaterialR.id.confirm_button).performClick()
        idleMain()
        val time = form.supportFragmentManager.findFragmentByTag("${which}TimePicker") as MaterialTimePicker
        time.hour = hour
        time.minute = minute
        time.requireView().findViewById<View>(MaterialR.id.material_timepicker_ok_button).performClick()
        idleMain()
        // The date picker's selection is milliseconds at UTC midnight, which is why utc reads it
        // in UTC before applying the local time.
        return date.selection as Long
    }

    /** The local time [hour]:[minute] on the UTC day [day], written in UTC as iCalendar does. */
    private fun utc(day: Long, hour: Int, minute: Int): String =
        Instant.ofEpochMilli(day).atZone(ZoneOffset.UTC).toLocalDate().atTime(hour, minute)
            .atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))

    /** A tap after the click listener's repeat window. */
    private fun tap(view: View) {
        // Advancing the main looper clock by 600 ms means that two taps in a row are not treated
        // as one repeated click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idleMain()
    }

    /**
     * Idles so that a pending startActivity is recorded, checks that the started class is A, then
     * builds and sets up A from that intent. It fails when nothing was started.
     */
    private inline fun <reified A : Activity> next(from: Activity): A {
        idleMain()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** The history once it holds [count] rows, newest first. */
    private fun rows(count: Int): List<ScanResult> {
        // observeAll returns LiveData. An observer is attached so that its value is computed and
        // kept up to date.
        val all = AppDatabase.getDatabase(app).getHistoryDao().observeAll()
        all.observeForever {}
        // Polls until the count matches, because the saves finish off the main thread.
        TestSupport.waitUntil { all.value?.size == count }
        return all.value!!
    }

    /** The PNG the share chooser's ACTION_SEND carries, read through the app's FileProvider. */
    private fun sharedPng(from: Activity): Bitmap {
        // The share button starts a chooser whose EXTRA_INTENT carries the real send intent.
        val send = shadowOf(from).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(send.action, send.type))
        // Masks out the other flags, so only the read grant on the uri is checked.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The uri must come from the app's own provider authority.
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        val provider = app.packageManager.resolveContentProvider(uri.authority!!, PackageManager.GET_META_DATA)!!
        // Creates the provider from its manifest entry so that the resolver query below can reach
        // it.
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        // The provider names the file and its size (opening it needs file descriptors the host lacks).
        val (name, size) = app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            // The first two columns are read as the display name and the size.
            it.getString(0) to it.getLong(1)
        }
        // Reads the same file directly from the external cache's qrcode_reader folder.
        val png = File(app.externalCacheDir, "qrcode_reader/$name").readBytes()
        // The size reported by the provider must match the file on disk.
        assertEquals(size, png.size.toLong())
        return BitmapFactory.decodeByteArray(png, 0, png.size)
    }

    /**
     * Decodes the bitmap that the view currently shows.
     */
    private fun qrOf(image: ImageView) = qrOf((image.drawable as BitmapDrawable).bitmap)

    private fun qrOf(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val luminance = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The HybridBinarizer turns the luminance into black and white. The decoder throws if no
        // QR code is found, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(luminance))).text
    }
}
