package scan.analyzer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.TestSupport.await
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity
import model.ScanResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The user's side of the scan tab's gallery buttons: a picture made here, the document picker the
 * button opens answered with it, and the result screen the scan then opens.
 */
object PickedPicture {
    /** A QR code of [text]; an EAN-13 bar code when [ean13]. */
    fun of(text: String, ean13: Boolean = false): Bitmap =
        bitmap(if (ean13) EAN13Writer().encode(text, BarcodeFormat.EAN_13, 400, 200)
        else QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400))

    fun bitmap(matrix: BitMatrix): Bitmap {
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** Taps [button] on the scan tab and answers the picker it opens (images only) with [picture]. */
    fun pick(main: Activity, picture: Bitmap, button: Int = R.id.tvLibrary) {
        // The click listener ignores a second tap on one view within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        main.findViewById<View>(button).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertArrayEquals(arrayOf("image/*"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        val file = File(main.cacheDir, "picked-${System.nanoTime()}.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The intent of the result screen the app opens next (the picker's own start is passed over). */
    fun openedResult(main: Activity): Intent {
        var opened: Intent? = null
        TestSupport.waitUntil {
            opened = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == HistoryItemDetailActivity::class.java.name }
            opened != null
        }
        return opened!!
    }

    /** Picks [picture] and opens the result screen the app asks for. */
    fun scan(main: Activity, picture: Bitmap, button: Int = R.id.tvLibrary): HistoryItemDetailActivity {
        pick(main, picture, button)
        return Robolectric.buildActivity(HistoryItemDetailActivity::class.java, openedResult(main)).setup().get()
    }

    fun rows(main: Activity): List<ScanResult> = AppDatabase.getDatabase(main).getHistoryDao().observeAll().await()

    /** The stored row once [check] holds for it. */
    fun row(main: Activity, id: Int?, check: (ScanResult) -> Boolean = { true }): ScanResult {
        var row: ScanResult? = null
        TestSupport.waitUntil { row = rows(main).firstOrNull { it.id == id }?.takeIf(check); row != null }
        return row!!
    }
}
