/*
 * Checks the scan tab end to end. Codes are drawn with ZXing and fed in either as a picked picture
 * through PickedPicture or as a synthetic YUV camera frame handed straight to BarcodeAnalyzer. For
 * each scan the tests check the stored row, the result-screen intent, the clipboard, the tone and
 * the vibration. setting() flips preference switches before a scan, and launch() grants the camera
 * first when asked. Frame places a scaled code in a 640x480 luma plane, so the analyzer's rotation
 * and crop handling are exercised.
 */
package scan.analyzer

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Process
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.test.core.app.ApplicationProvider
import app.renvonia.CameraFragment
import app.settings.AppSettings
import com.google.android.material.slider.Slider
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import model.ScanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToneGenerator
import java.nio.ByteBuffer
import java.text.SimpleDateFormat

/** The scan tab: a code scanned from a picked picture or a camera frame, stored, and its result screen opened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScanTest {
    /**
     * The permissions, vibrator, clipboard and app ops are all read from or set on this
     * application.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun close() = TestSupport.resetDatabase()

    private fun launch(cameraAllowed: Boolean = false): MainActivity {
        // Granted before launch, so the activity starts with the camera already allowed.
        if (cameraAllowed) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return AppStart.launch().get() as MainActivity
    }

    /**
     * Written through AppSettings.preferences with apply, before the scan it should affect.
     */
    private fun setting(key: String, on: Boolean) = AppSettings.preferences.edit().putBoolean(key, on).apply()

    /**
     * The length in ms of the vibration the shadow Vibrator last recorded; 0 when there was none.
     */
    private fun vibrated() = shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds

    /**
     * The 22 stored values in a fixed order; the cases below list them in this order, with
     * trailing nulls left out.
     */
    private fun ScanResult.columns() = listOf(
        type, raw, data, wifiSsid, wifiPass, wifiEncrypt, message, emailSubj, longitude, latitude, eventSummary,
        eventDesc, eventLocation, contactNamePrefix, contactFirstName, contactLastName, contactPhone, contactAddress,
        contactEmail, contactWebsite, contactTitle, contactOrganization
    )

    @Test
    fun aCodeOfEachTypeInAPickedPictureIsStoredWithItsValuesAndItsResultOpened() {
        val main = launch()
        // Turned on so the clipboard can be checked for the codes in copied.
        setting("setting_auto_copy_clipboard", true)
        // N gives prefix Dr, first name Ada and last name Lovelace. ADR's empty parts are dropped
        // when it is joined, so ;;12 Main St;London;;SW1;UK is stored as 12 Main St, London, SW1,
        // UK.
        val vcard = "BEGIN:VCARD\nVERSION:3.0\nN:Lovelace;Ada;;Dr;\nFN:Ada Lovelace\nORG:ACME\nTITLE:CTO\n" +
            "TEL:+441234\nEMAIL:ada@example.com\nURL:https://ada.example\nADR:;;12 Main St;London;;SW1;UK\nEND:VCARD"
        // The start and end carry no zone, and below they are compared with times parsed in the
        // default zone.
        val event = "BEGIN:VEVENT\nSUMMARY:Launch\nLOCATION:Hall 1\nDESCRIPTION:Bring badge\n" +
            "DTSTART:20300102T100000\nDTEND:20300102T120000\nEND:VEVENT"
        // code → its stored columns in the order of columns(), those left out being null
        val cases = listOf(
            "https://example.com/a" to listOf("url", "https://example.com/a", "https://example.com/a"),
            "Hello scanner" to listOf("text", "Hello scanner", "Hello scanner"),
            "WIFI:S:HomeNet;T:WPA;P:secret123;;" to listOf("wifi", "WIFI:S:HomeNet;T:WPA;P:secret123;;",
                "SSID: HomeNet", "HomeNet", "secret123", "WPA"),
            "MATMSG:TO:ada@example.com;SUB:Hello;BODY:See you;;" to listOf("email",
                "MATMSG:TO:ada@example.com;SUB:Hello;BODY:See you;;", "ada@example.com", null, null, null,
                "See you", "Hello", null, null, null, null, null, null, null, null, null, null, "ada@example.com"),
            "SMSTO:+15551234:Call me" to listOf("sms", "SMSTO:+15551234:Call me", "+15551234", null, null, null,
                "Call me", null, null, null, null, null, null, null, null, null, "+15551234"),
            "tel:+15550001" to listOf("phone", "tel:+15550001", "+15550001", null, null, null, null, null, null,
                null, null, null, null, null, null, null, "+15550001"),
            vcard to listOf("contact", vcard, "Ada Lovelace", null, null, null, null, null, null, null, null, null,
                null, "Dr", "Ada", "Lovelace", "+441234", "12 Main St, London, SW1, UK", "ada@example.com",
                "https://ada.example", "CTO", "ACME"),
            event to listOf("event", event, "Launch", null, null, null, null, null, null, null, "Launch",
                "Bring badge", "Hall 1"),
            "geo:48.85,2.35" to listOf("geo", "geo:48.85,2.35", "longitude: 2.35, latitude: 48.85", null, null,
                null, null, null, 2.35, 48.85),
            "4901234567894" to listOf("product", "4901234567894", "EAN13"),
        )
        // The expected clipboard text, checked only for these two codes; a Wi-Fi code is copied as
        // three labelled lines.
        val copied = mapOf("Hello scanner" to "Hello scanner",
            "WIFI:S:HomeNet;T:WPA;P:secret123;;" to "SSID: HomeNet\nPassword: secret123\nEncryption: WPA")
        for ((code, columns) in cases) {
            // Only the product code is drawn as an EAN-13 bar code; every other code is drawn as a
            // QR code.
            PickedPicture.pick(main, PickedPicture.of(code, ean13 = code == "4901234567894"))
            val result = PickedPicture.openedResult(main)
            assertEquals("scan", result.getStringExtra("from"))
            val scanned = result.getParcelableExtra("data", ScanResult::class.java)!!
            // Waits for the stored row that carries the id the result screen was given.
            val row = PickedPicture.row(main, scanned.id)
            // Pads the case to 22 values: the URL case lists 3, so 19 nulls follow.
            val expected = columns + List(22 - columns.size) { null }
            // The code, used as the message, names a failing case; the row and the parcel sent to
            // the result screen must agree.
            assertEquals(code, expected, row.columns())
            assertEquals(code, expected, scanned.columns())
            // The result screen gets the row id as its qrThumb extra.
            assertEquals(row.id, result.getIntExtra("qrThumb", -1))
            if (code == event) {
                val local = SimpleDateFormat("yyyy-MM-dd HH:mm")
                assertEquals(listOf(local.parse("2030-01-02 10:00"), local.parse("2030-01-02 12:00")), listOf(row.eventStart, row.eventEnd))
            }
            copied[code]?.let { assertEquals(it, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text) }
        }
        // One row per case, ten in all, so no scan is stored twice.
        assertEquals(cases.size, PickedPicture.rows(main).size)
        // Each scan plays one tone, and the shadow keeps every tone played in the test.
        assertEquals(cases.size, ShadowToneGenerator.getPlayedTones().size)
        // Vibration was never set, so it is on, and it lasts 500 ms.
        assertEquals(500L, vibrated())
    }

    @Test
    fun withSavingOffNothingIsStoredAndTheResultShowsThePicture() {
        val main = launch(cameraAllowed = true)
        // Vibration and sound are also turned off, so their absence can be checked.
        setting("setting_is_save_history", false)
        setting("setting_is_vibrate", false)
        setting("setting_is_ringing", false)
        // Picked through the R.id.browserImage button rather than the default tvLibrary.
        val detail = PickedPicture.scan(main, PickedPicture.of("Hello scanner"), R.id.browserImage)
        // Nothing is stored, so the scan carries no id.
        assertNull(detail.scanResult!!.id)
        assertTrue(PickedPicture.rows(main).isEmpty())
        // With no stored row, the thumbnail shows the picked picture itself.
        val thumbnail = detail.findViewById<ImageView>(R.id.qrThumbnail)
        assertEquals(View.VISIBLE, thumbnail.visibility)
        assertNotNull(thumbnail.drawable)
        assertEquals(0L, vibrated())
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
    }

    @Test
    fun aPictureWithoutACodeLeavesTheUserOnTheScanTab() {
        val main = launch()
        // All white, so no code can be found in it.
        val blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        PickedPicture.pick(main, blank)
        // No screen opens that could be waited for, so this allows about a second, 40 sleeps of 25
        // ms, running queued main-thread work after each one.
        repeat(40) { Thread.sleep(25); TestSupport.idleMain() }
        // Drains every started activity; only the picker should be among them.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT), started.map { it.action })
        // Page 0, the scan tab, stays selected.
        assertEquals(0, main.binding.viewPager.currentItem)
        assertTrue(PickedPicture.rows(main).isEmpty())
    }

    @Test
    fun theCameraTabRunsWithoutACameraAndItsAnalyzerDecodesAFrame() {
        val controller = AppStart.launch()
        val main = controller.get() as MainActivity
        val camera = main.fragments[0] as CameraFragment
        // Launched without the camera permission, the tab shows its request view.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noCameraPermission).visibility)
        main.findViewById<View>(R.id.btnPermission).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The shadow only records the request, so the grant is answered by calling the callback
        // directly.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // After this pause and resume, the tab shows the camera container in place of the request
        // view.
        controller.pause().resume()
        TestSupport.idleMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cameraContainer).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.noCameraPermission).visibility)
        // Flash and zoom are tapped with no camera bound. They must not throw, and zoom still
        // moves the slider one step each way from 0.
        main.findViewById<View>(R.id.flash_btn).performClick()
        main.findViewById<View>(R.id.plus_zoom).performClick()
        assertEquals(1f, main.findViewById<Slider>(R.id.zoom_slider).value)
        main.findViewById<View>(R.id.sub_zoom).performClick()
        assertEquals(0f, main.findViewById<Slider>(R.id.zoom_slider).value)

        val frame = Frame(PickedPicture.of("https://example.com/frame"))
        // The analyzer is called directly, as no camera feeds it here.
        BarcodeAnalyzer(camera, main, camera.viewModel, camera).analyze(frame)
        val result = PickedPicture.openedResult(main)
        assertEquals("https://example.com/frame", result.getParcelableExtra("data", ScanResult::class.java)!!.data)
        // Analyzing the frame must also close it.
        assertTrue(frame.closed)

        // a landscape frame, as a camera gives it unrotated, of which the analyzer gets a square crop
        val landscape = Frame(PickedPicture.of("https://example.com/landscape"), rotation = 0, crop = Rect(80, 0, 560, 480))
        BarcodeAnalyzer(camera, main, camera.viewModel, camera).analyze(landscape)
        assertEquals("https://example.com/landscape", PickedPicture.openedResult(main).getParcelableExtra("data", ScanResult::class.java)!!.data)
        assertTrue(landscape.closed)
        controller.pause()
    }

    @Test
    fun allFilesAccessIsAskedForOnItsSettingsScreenAndTheOtherPermissionsAtRuntime() {
        val main = launch()
        val camera = main.fragments[0] as CameraFragment
        // CAMERA and MANAGE_EXTERNAL_STORAGE are passed together to each way of asking.
        val both = arrayOf(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("storage") // the device's shared storage, which all-files access is of
        // Sets the app op that decides all-files access for this app's uid and package.
        fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
        // Runs once through the activity's requestPermissions and once through the fragment's,
        // which must behave alike.
        for (request in listOf<(Array<String>) -> Unit>(main::requestPermissions, camera::requestPermissions)) {
            // all-files access granted, the camera not: the camera is asked for
            allFilesAccess(AppOpsManager.MODE_ALLOWED)
            // Only the camera, which is still missing, is asked for at runtime.
            request(both)
            val asked = shadowOf(main).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
            // all-files access not granted: only its settings screen opens, and nothing is asked at runtime yet
            allFilesAccess(AppOpsManager.MODE_ERRORED)
            request(both)
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).nextStartedActivity.action)
            // The last runtime request is still the earlier one, so no new request was made.
            assertSame(asked, shadowOf(main).lastRequestedPermission)
        }
    }

    /**
     * A 640x480 YUV_420_888 camera frame, turned 90° from upright as a phone's back camera gives it
     * (or [rotation] 0: landscape, unturned), with [code] where the scan window (above the middle of
     * the upright picture, in [crop]) falls.
     */
    private class Frame(code: Bitmap, private val rotation: Int = 90, private val crop: Rect = Rect(0, 0, 640, 480)) : ImageProxy {
        /**
         * Set by close(), so a test can check that the analyzer released the frame.
         */
        var closed = false
        /**
         * The Y plane starts all white (0xFF), so only the drawn code has dark pixels.
         */
        private val luma = ByteArray(640 * 480) { 0xFF.toByte() }

        init {
            // Scaling without filtering keeps each module purely black or white.
            val upright = Bitmap.createScaledBitmap(code, 240, 240, false)
            // Upright pixel (x, y) is frame column y, row 479 - x; unrotated, it is column 200 + x, row 30 + y.
            for (y in 0 until 240) for (x in 0 until 240) {
                val pixel = upright.getPixel(x, y)
                // Turned 90, upright (x, y) lands at row 359 - x, column 40 + y, so the code fills
                // rows 120 to 359 and columns 40 to 279. Turned upright, that is x 120 to 359 of
                // 480, which is centred, and y 40 to 279 of 640, which is above the middle at 320.
                // The picture is black and white, so its red channel equals its brightness.
                luma[if (rotation == 90) (479 - (120 + x)) * 640 + (40 + y) else (30 + y) * 640 + 200 + x] = Color.red(pixel).toByte()
            }
        }

        /**
         * With a pixel stride of 1, each byte is one sample, and rows lie stride bytes apart.
         */
        private class Plane(val bytes: ByteArray, val stride: Int) : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }

        /**
         * In YUV 4:2:0 the U and V planes are half the width and height; filling them with 128,
         * the neutral chroma, leaves the frame grey-scale.
         */
        private val planes = arrayOf<ImageProxy.PlaneProxy>(
            Plane(luma, 640), Plane(ByteArray(320 * 240) { 128.toByte() }, 320),
            Plane(ByteArray(320 * 240) { 128.toByte() }, 320)
        )

        override fun close() { closed = true }
        override fun getCropRect() = crop
        /**
         * Ignored, so the crop stays as it was given.
         */
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = 480
        override fun getWidth() = 640
        override fun getPlanes() = planes
        /**
         * Reports [rotation] as the rotation degrees, with timestamp and flash state 0 and an
         * identity sensor-to-buffer matrix.
         */
        override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, rotation, Matrix(), 0)
        /**
         * No media Image backs the frame, so its pixels are only in getPlanes.
         */
        override fun getImage() = null
    }
}
