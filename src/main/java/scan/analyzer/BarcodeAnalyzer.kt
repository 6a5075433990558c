/*
 * Turns camera frames and gallery pictures into scan results and opens the detail screen for the
 * newest one. A CameraX frame goes through analyze, which copies its crop into an NV21 buffer,
 * makes a JPEG and then an upright bitmap, cuts a square scan window and hands it to the ML Kit
 * barcode client. For a gallery picture, loadBitmap and applyExifRotation prepare the bitmap and
 * scanImage sends it to the same client. Both paths end in processBarcodes on the main thread,
 * which drops values already seen, maps each code to a ScanResult, plays the chosen feedback, then
 * copies, stores and shows the last result. The seenValues set is shared between calls and cleared
 * once a frame yields nothing new or a result is handed on, and the camera frame stays open until
 * one of those points closes it.
 */
package scan.analyzer

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity
import androidx.core.content.ContextCompat
import dates.DateUtils
import androidx.exifinterface.media.ExifInterface
import model.ScanResult
import app.settings.AppSettings
import strings.StringUtils
import com.google.android.gms.tasks.TaskExecutors
import app.renvonia.CameraFragment
import app.renvonia.util.AppUtils
import app.renvonia.util.vibrate
import app.renvonia.viewmodel.QrCodeViewModel
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Analyzer handed to CameraX. When listener is null, no restart is asked for after an empty frame;
 * owner scopes the observation of the stored scan row.
 */
class BarcodeAnalyzer(
    val owner: LifecycleOwner,
    private val activity: Activity,
    private val viewModel: QrCodeViewModel,
    private val listener: CameraFragment?
) : ImageAnalysis.Analyzer {

    /**
     * Raw values already taken in the current run; processBarcodes skips any value in here until
     * the set is cleared, which happens after an empty frame or once a result is handed to the
     * detail screen.
     */
    private val seenValues = HashSet<String>()

    override fun analyze(image: ImageProxy) {
        val width: Int = image.cropRect.width()
        val height: Int = image.cropRect.height()
        val numPixels: Int = width * height
        // YUV_420_888 uses 12 bits per pixel, so the buffer holds 1.5 bytes per pixel: a 640x480
        // crop gives 307200 luma bytes followed by 153600 interleaved chroma bytes, 460800 in all.
        val imageBytes = ByteArray(numPixels * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8)

        val crop = image.cropRect
        val planes = image.planes
        var channelOffset = 0
        var outputStride = 0
        // Planes are written in NV21 layout: Y fills the first numPixels bytes, then V and U
        // alternate, with V on even offsets from numPixels and U on odd ones from numPixels + 1; a
        // plane index past 2 is skipped.
        for (planeIndex in planes.indices) {
            when (planeIndex) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                1 -> {
                    channelOffset = numPixels + 1
                    outputStride = 2
                }
                2 -> {
                    channelOffset = numPixels
                    outputStride = 2
                }
                else -> continue
            }

            val buffer = planes[planeIndex].buffer
            val rowStride = planes[planeIndex].rowStride
            val pixelStride = planes[planeIndex].pixelStride
            // Chroma planes are subsampled by two in both directions, so their crop is the luma
            // crop halved; a 640x480 crop at the origin reads 320x240 chroma samples.
            val planeCrop = if (planeIndex == 0) {
                crop
            } else {
                Rect(
                    crop.left / 2,
                    crop.top / 2,
                    crop.right / 2,
                    crop.bottom / 2
                )
            }

            val rowWidth = planeCrop.width()
            val rowHeight = planeCrop.height()
            // Sized to one whole row of the plane, which the strided path reads before picking out
            // every pixelStride-th byte.
            val rowBuffer = ByteArray(planes[planeIndex].rowStride)
            val rowLength = if (pixelStride == 1 && outputStride == 1) {
                rowWidth
            } else {
                // Take into account that the stride may include data from pixels other than this
                // particular plane and row, and that could be between pixels and not after every
                // pixel:
                //
                //   |---- Pixel stride ----|                    Row ends here --> |
                //  | Pixel 1 | Other Data | Pixel 2 | Other Data | ... | Pixel N |
                //
                // We need to get (N-1) * (pixel stride bytes) per row + 1 byte for the last pixel
                (rowWidth - 1) * pixelStride + 1
            }

            for (row in 0 until rowHeight) {
                // Each row is located on its own, because rowStride can be wider than the visible
                // width and the crop need not start at the plane's left edge.
                buffer.position(
                    (row + planeCrop.top) * rowStride + planeCrop.left * pixelStride
                )
                if (pixelStride == 1 && outputStride == 1) {
                    buffer.get(imageBytes, channelOffset, rowLength)
                    channelOffset += rowLength
                } else {
                    buffer.get(rowBuffer, 0, rowLength)
                    for (col in 0 until rowWidth) {
                        // With pixelStride 2 and 320 chroma samples, rowLength is 639, samples are
                        // taken at bytes 0, 2, ..., 638, and each lands two bytes after the last
                        // so it interleaves with the other chroma plane.
                        imageBytes[channelOffset] = rowBuffer[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
            }
        }


        // The bytes hold the crop only, so the image is the crop's size.
        val yuv = YuvImage(imageBytes, ImageFormat.NV21, width, height, null)
        var outBitmap: Bitmap? = null

        val out = ByteArrayOutputStream()
        // The JPEG only serves as a route to a Bitmap, which BitmapFactory can decode, and quality
        // 100 keeps that step as close to the frame as it can.
        val success: Boolean = yuv.compressToJpeg(
            Rect(0, 0, yuv.width, yuv.height),
            100,
            out
        )
        if (success) {
            val imageBytes = out.toByteArray()
            outBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }

        if (outBitmap != null) {
            val matrix = Matrix()
            // The frame is turned upright by the sensor's rotation, so the scan window below is
            // cut in display orientation.
            matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())

            val rotatedBitmap =
                Bitmap.createBitmap(outBitmap, 0, 0, outBitmap.width, outBitmap.height, matrix, true)
            // An unrotated frame comes back as the same bitmap, which is still to be cut.
            if (rotatedBitmap !== outBitmap) outBitmap.recycle()

            // From here width and height are the rotated bitmap's; for 90 or 270 degrees they are
            // the crop's width and height swapped.
            val width = rotatedBitmap.width
            val height = rotatedBitmap.height

            // Square scan window, 65% of the shorter side, shifted 150px above the centre, but not
            // above the top edge (a landscape 640x480 frame would give -66)
            val size = (min(width, height) * 0.65).toFloat()
            val x = (width - size) / 2.0f
            val y = max(0f, (height - size) / 2.0f - 150)

            // For a portrait 480x640 frame: size 312, x 84, y 164 - 150 = 14, so the window is
            // Rect(84, 14, 396, 326).
            val rect =
                Rect(x.toInt(), y.toInt(), (x + size).toInt(), (y + size).toInt())

            val croppedBitmap = Bitmap.createBitmap(
                rotatedBitmap,
                rect.left,
                rect.top,
                rect.right-rect.left,
                rect.bottom-rect.top
            )

            // Rotation 0 because the bitmap is already upright.
            val inputImage = InputImage.fromBitmap(croppedBitmap, 0)

            val task = BarcodeScanning.getClient().process(inputImage)
            // Results go to the main thread, where processBarcodes starts the detail activity and
            // uses the shared seenValues; it also closes the frame.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { barcodes ->
                processBarcodes(barcodes, croppedBitmap, image)
            }
            // A failed scan only closes the frame, so CameraX can deliver the next one.
            task.addOnFailureListener { image.close() }
        }
    }

    /** A picture picked from the gallery: decoded as a camera frame is, and its codes handled the same way. */
    fun scanImage(bitmap: Bitmap) {
        // No camera frame is involved, so processBarcodes gets null and has nothing to close, and
        // the whole bitmap is scanned with no scan window.
        BarcodeScanning.getClient().process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { barcodes ->
                processBarcodes(barcodes, bitmap, null)
            }
    }

    /**
     * Decodes a picked image at reduced size and applies its EXIF orientation. The uri is opened
     * twice because the bounds-only pass consumes the first stream.
     */
    @Throws(IOException::class)
    fun loadBitmap(
        context: Context,
        imageUri: Uri
    ): Bitmap? {
        var input: InputStream? = null
        var secondInput: InputStream? = null
        try {
            input = context.contentResolver.openInputStream(imageUri)
            val optionsForImageDimensions = BitmapFactory.Options()
            optionsForImageDimensions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, optionsForImageDimensions)
            // One sample step per full 1024 pixels of the larger side: a 4000x3000 image gives
            // max(3, 2) = 3, which BitmapFactory rounds down to a power of two, so 2; images under
            // 1024 on both sides give 0, which the decoder treats as 1.
            val sampleSizeMultiplier = max(
                optionsForImageDimensions.outWidth / 1024,
                optionsForImageDimensions.outHeight / 1024
            )
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inSampleSize = sampleSizeMultiplier
            secondInput = context.contentResolver.openInputStream(imageUri)
            val bitmap = BitmapFactory.decodeStream(secondInput, null, bitmapOptions)
            // applyExifRotation opens the uri once more to read the orientation tag.
            return applyExifRotation(context.contentResolver, imageUri, bitmap)
        } finally {
            // Both streams are closed even when decoding or rotating throws; an IOException from
            // opening them reaches the caller.
            input?.close()
            secondInput?.close()
        }
    }

    /**
     * Returns the bitmap turned and mirrored by its EXIF orientation tag. The tag is read only for
     * content and file uris.
     */
    fun applyExifRotation(
        contentResolver: ContentResolver,
        uri: Uri,
        bitmap: Bitmap?
    ): Bitmap? {
        var rotationMatrix: Matrix? = null
        val tag: Int
        if (ContentResolver.SCHEME_CONTENT == uri.scheme || ContentResolver.SCHEME_FILE == uri.scheme) {
            var exif: ExifInterface?
            try {
                // separate stream, only used to read the EXIF attributes, closed once they are read
                val stream = contentResolver.openInputStream(uri)
                exif = stream!!.use { ExifInterface(it) }
            } catch (e: IOException) {
                Log.e(
                    "getExifOrientationTag",
                    "Failed to open file to read rotation meta data: \$imageUri",
                    e
                )
                exif = null
            }
            // A readable file without the tag counts as ORIENTATION_NORMAL, while an unreadable
            // one counts as ORIENTATION_UNDEFINED, as does any other uri scheme; both of these
            // leave no transform.
            tag = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: ExifInterface.ORIENTATION_UNDEFINED
        } else {
            tag = ExifInterface.ORIENTATION_UNDEFINED
        }
        // Each orientation is undone by a rotation, a mirror or both. Where both apply, postScale
        // puts the mirror after the rotation.
        when (tag) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                rotationMatrix = Matrix()
                rotationMatrix.setScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_TRANSPOSE -> {
                rotationMatrix = Matrix()
                rotationMatrix.setRotate(90f)
                rotationMatrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotationMatrix = Matrix()
                rotationMatrix.setRotate(180f)
            }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                rotationMatrix = Matrix()
                rotationMatrix.setScale(1f, -1f)
            }

            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotationMatrix = Matrix()
                rotationMatrix.setRotate(90f)
            }

            ExifInterface.ORIENTATION_TRANSVERSE -> {
                rotationMatrix = Matrix()
                // TRANSVERSE is a -90 degree rotation followed by a horizontal mirror, where
                // TRANSPOSE uses +90.
                rotationMatrix.setRotate(-90f)
                rotationMatrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotationMatrix = Matrix()
                rotationMatrix.setRotate(-90f)
            }

            else -> {}
        }
        // With no transform, the input is returned as is, including null; otherwise bitmap
        // must be non-null.
        return if (rotationMatrix != null) {
            Bitmap.createBitmap(
                bitmap!!, 0, 0, bitmap.width, bitmap.height, rotationMatrix, true
            )
        } else bitmap
    }

    /**
     * Takes the codes ML Kit found, the bitmap they were found in and the frame to close, which is
     * null for a gallery picture.
     */
    fun processBarcodes(barcodes: List<Barcode>, bitmap: Bitmap?, image: ImageProxy?) {
        val barcodeList = ArrayList<Barcode>()
        for (barcode in barcodes) {
            val rawValue = barcode.rawValue
            // Codes without a raw value are dropped, and each value is taken once: two copies in
            // one list, or one already in seenValues, leave a single entry.
            if (rawValue != null && !seenValues.contains(rawValue)) {
                seenValues.add(rawValue)
                barcodeList.add(barcode)
            }
        }

        // Nothing new: the frame is closed, the seen set is forgotten and the fragment is asked to
        // start analysis again, so the same code can be taken from a later frame.
        if (barcodeList.isEmpty()) {
            image?.close()
            seenValues.clear()
            listener?.startAnalysis()
            return
        }

        val barcodeResult = ArrayList<ScanResult>()
        val boundingBoxes = ArrayList<Rect>()
        for (barcode in barcodeList) {
            // Never null here, since only codes with a raw value entered barcodeList.
            val data = barcode.rawValue!!
            when (barcode.valueType) {
                // contact info
                Barcode.TYPE_CONTACT_INFO -> {
                    // data carries the formatted name. Missing name parts become empty strings,
                    // while the joined lists, title and organization stay null when the contact
                    // info is absent.
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "contact",
                            data = barcode.contactInfo?.name?.formattedName ?: "",
                            contactNamePrefix = barcode.contactInfo?.name?.prefix ?: "",
                            contactFirstName = barcode.contactInfo?.name?.first ?: "",
                            contactLastName = barcode.contactInfo?.name?.last ?: "",
                            contactPhone = barcode.contactInfo?.phones?.joinToString(", ") { it.number },
                            contactAddress = barcode.contactInfo?.addresses?.joinToString(" | ") { it.addressLines.joinToString(", ") },
                            contactEmail = barcode.contactInfo?.emails?.joinToString(", ") { it.address },
                            contactWebsite = barcode.contactInfo?.urls?.joinToString(", "),
                            contactTitle = barcode.contactInfo?.title,
                            contactOrganization = barcode.contactInfo?.organization
                        )
                    )
                }

                // email
                Barcode.TYPE_EMAIL -> {
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "email",
                            data = barcode.email?.address ?: "",
                            message = barcode.email?.body,
                            emailSubj = barcode.email?.subject,
                            contactEmail = barcode.email?.address
                        )
                    )
                }

                // phone
                Barcode.TYPE_PHONE -> {
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "phone",
                            data = barcode.phone?.number ?: "",
                            contactPhone = barcode.phone?.number
                        )
                    )
                }

                // product
                Barcode.TYPE_PRODUCT -> {
                    val rawFormat = barcode.format
                    // Only format values from 1 up to FORMAT_AZTEC are kept, and anything else
                    // becomes FORMAT_UNKNOWN before naming. An EAN-13 code gets the product data
                    // EAN13 while raw keeps its value, and an in-range value that matches no
                    // constant falls to the else branch.
                    val formatCode = if (rawFormat <= Barcode.FORMAT_AZTEC && rawFormat != 0) rawFormat else Barcode.FORMAT_UNKNOWN
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "product",
                            data = when (formatCode) {
                                Barcode.FORMAT_UNKNOWN -> "UNKNOWN"
                                Barcode.FORMAT_CODE_128 -> "CODE128"
                                Barcode.FORMAT_CODE_39 -> "CODE39"
                                Barcode.FORMAT_CODE_93 -> "CODE93"
                                Barcode.FORMAT_CODABAR -> "CODABAR"
                                Barcode.FORMAT_DATA_MATRIX -> "DATA MATRIX"
                                Barcode.FORMAT_EAN_13 -> "EAN13"
                                Barcode.FORMAT_EAN_8 -> "EAN8"
                                Barcode.FORMAT_ITF -> "ITF"
                                Barcode.FORMAT_QR_CODE -> "QR CODE"
                                Barcode.FORMAT_UPC_A -> "UPC_A"
                                Barcode.FORMAT_UPC_E -> "UPC_E"
                                Barcode.FORMAT_PDF417 -> "PDF417"
                                Barcode.FORMAT_AZTEC -> "AZTEC"
                                else -> "UNKOWN"
                            }
                        )
                    )
                }

                // sms
                Barcode.TYPE_SMS -> {
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "sms",
                            message = barcode.sms?.message,
                            data = barcode.sms?.phoneNumber ?: "",
                            contactPhone = barcode.sms?.phoneNumber
                        )
                    )
                }

                // url
                Barcode.TYPE_URL -> {
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "url",
                            data = barcode.url?.url ?: ""
                        )
                    )
                }

                // wifi
                Barcode.TYPE_WIFI -> {
                    // Open, WPA and WEP get names; any other encryption type value gives an empty
                    // string.
                    val encryption: String = when (barcode.wifi?.encryptionType!!) {
                        Barcode.WiFi.TYPE_OPEN -> {
                            "OPEN"
                        }

                        Barcode.WiFi.TYPE_WPA -> {
                            "WPA"
                        }

                        Barcode.WiFi.TYPE_WEP -> {
                            "WEP"
                        }

                        else -> ""
                    }
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "wifi",
                            data = "SSID: " + (barcode.wifi?.ssid ?: ""),
                            wifiSsid = barcode.wifi?.ssid,
                            wifiPass = barcode.wifi?.password,
                            wifiEncrypt = encryption
                        )
                    )
                }

                // geo point
                Barcode.TYPE_GEO -> {
                    val longitude = barcode.geoPoint?.lng!!
                    val latitude = barcode.geoPoint?.lat!!
                    barcodeResult.add(ScanResult(
                        raw = data,
                        type = "geo",
                        data = "longitude: " + barcode.geoPoint?.lng + ", latitude: " + barcode.geoPoint?.lat,
                        longitude = longitude,
                        latitude = latitude
                    ))
                }

                // calendar event
                Barcode.TYPE_CALENDAR_EVENT -> {
                    val calendarEvent = barcode.calendarEvent

                    var dateValuesForStart = ""
                    // The time part is built only when hours, minutes and seconds are all
                    // non-negative; otherwise the start stays a bare date.
                    if (calendarEvent?.start != null && calendarEvent.start!!.hours >= 0 && calendarEvent.start!!.minutes >= 0 && calendarEvent.start!!.seconds >= 0) dateValuesForStart = (" " + StringUtils.padTwoDigits(calendarEvent.start!!.hours.toString()) + ":"
                            + StringUtils.padTwoDigits(calendarEvent.start!!.minutes.toString()) + ":"
                            + StringUtils.padTwoDigits(calendarEvent.start!!.seconds.toString()))

                    // year-month-day, with month and day passed through padTwoDigits so the string
                    // lines up with the yyyy-MM-dd pattern below.
                    val dateValues = if (calendarEvent?.start == null) "" else calendarEvent.start!!.year
                        .toString() + "-" + StringUtils.padTwoDigits(calendarEvent.start!!.month.toString()) + "-" + StringUtils.padTwoDigits(calendarEvent.start!!.day.toString()) + dateValuesForStart

                    var dateValuesForEnd = ""

                    if (calendarEvent?.end != null && calendarEvent.end!!.hours >= 0 && calendarEvent.end!!.minutes >= 0 && calendarEvent.end!!.seconds >= 0) dateValuesForEnd = (" " + StringUtils.padTwoDigits(calendarEvent.end!!.hours.toString()) + ":"
                            + StringUtils.padTwoDigits(calendarEvent.end!!.minutes.toString()) + ":"
                            + StringUtils.padTwoDigits(calendarEvent.end!!.seconds.toString()))

                    val dateValuesEnd = if (calendarEvent?.end == null) "" else (calendarEvent.end!!.year.toString() + "-" + StringUtils.padTwoDigits(
                        calendarEvent.end!!.month.toString()
                    ) + "-" + StringUtils.padTwoDigits(calendarEvent.end!!.day.toString()) + dateValuesForEnd)

                    // Each pattern follows whether its time part was built, so start and end are
                    // each parsed with the shape they were written in, and the two may differ.
                    val sdfDate: DateFormat = if (dateValuesForStart.isEmpty()) SimpleDateFormat("yyyy-MM-dd") else SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"
                    )

                    val sdfDateEnd: DateFormat = if (dateValuesForEnd.isEmpty()) SimpleDateFormat(
                        "yyyy-MM-dd"
                    ) else SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"
                    )

                    val calendar = ScanResult(
                        raw = data,
                        type = "event",
                        data = barcode.calendarEvent?.summary ?: "",
                        eventSummary = barcode.calendarEvent?.summary,
                        eventDesc = barcode.calendarEvent?.description,
                        eventLocation = barcode.calendarEvent?.location
                    ).also {
                        // eventStart and eventEnd are left unset when the event gave no start or
                        // end.
                        if (dateValues.isNotEmpty()) it.eventStart = sdfDate.parse(dateValues)
                        if (dateValuesEnd.isNotEmpty()) it.eventEnd = sdfDateEnd.parse(dateValuesEnd)
                    }

                    barcodeResult.add(calendar)
                }

                else ->
                    barcodeResult.add(
                        ScanResult(
                            raw = data,
                            type = "text",
                            data = data
                        )
                    )
            }

            // Only codes that carry a box are counted; whether any were is what later decides if a
            // thumbnail is kept.
            barcode.boundingBox?.let { boundingBoxes.add(it) }
        }

        if (barcodeResult.isEmpty()) {
            return
        }

        // When analytics is null, nothing is logged.
        AppUtils.analytics?.logEvent("scan_success", null)

        val settings = AppSettings.instance
        if (settings.isRingingEnabled) {
            // The tone plays for 200 ms, then the generator is released.
            val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
            tone.startTone(ToneGenerator.TONE_PROP_BEEP2, 200)
            Handler(Looper.getMainLooper()).postDelayed({ tone.release() }, 200)
        }

        if (settings.isVibrateEnabled) {
            vibrate(activity)
        }

        // Only the last new code is shown, copied and stored; earlier ones from the same call go
        // no further.
        val result = barcodeResult.last()

        val i = Intent(activity, HistoryItemDetailActivity::class.java)
        var thumbnail: Bitmap? = null
        if (boundingBoxes.isNotEmpty()) {
            // The thumbnail is the bitmap that was scanned: the square window for a camera frame,
            // or the whole picture from the gallery.
            thumbnail = bitmap
            if (!settings.isSaveHistoryEnabled) {
                val timestamp = (System.currentTimeMillis() / 1000).toInt()
                val thumbBitmap = thumbnail!!
                // The name is qr_thumb_ plus the sum of a random Int and the time in seconds. The
                // sum wraps on overflow, so the suffix may be negative, as in qr_thumb_-42, which
                // toInt below still reads.
                var thumbName: String? = "qr_thumb_" + (Random.nextInt() + timestamp)
                try {
                    val bos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument is ignored.
                    thumbBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
                    val bytes = bos.toByteArray()
                    activity.openFileOutput(thumbName, Context.MODE_PRIVATE).use { it.write(bytes) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    thumbName = null
                }
                // Only the number after qr_thumb_ is passed; if writing failed, the extra is -1.
                i.putExtra("qrThumb", thumbName?.removePrefix("qr_thumb_")?.toInt() ?: -1)
            }
        }

        if (settings.isAutoCopyClipboard) {
            val copyText: String = when (result.type) {
                "sms" -> "Phone: ${result.data}" + "\n" +
                        "Message: ${result.message}"

                "wifi" -> "SSID: ${result.wifiSsid}" + "\n" +
                        "Password: ${result.wifiPass}" + "\n" +
                        "Encryption: ${result.wifiEncrypt}"

                "event" -> {
                    // The date-and-time pattern is used unless formatting the start as a time
                    // gives null or empty. A missing start or end prints as null in the Time line,
                    // because adding text to a null String? gives the text null.
                    val formatDate = if (result.eventStart?.let { start ->
                            DateUtils.format(
                                start,
                                "HH:mm:ss"
                            )
                        }.isNullOrEmpty()) "yyyy/MM/dd" else "yyyy/MM/dd HH:mm:ss"

                    val formatDateEnd = if (result.eventEnd?.let { DateUtils.format(it, "HH:mm:ss") }.isNullOrEmpty()) "yyyy/MM/dd" else "yyyy/MM/dd HH:mm:ss"

                    val time = (result.eventStart?.let { start ->
                        DateUtils.format(
                            start,
                            formatDate
                        )
                    } + " - " +
                            result.eventEnd?.let { DateUtils.format(it, formatDateEnd) })

                    "Summary: ${result.eventSummary}" + "\n" +
                            "Location: ${result.eventLocation}" + "\n" +
                            "Description: ${result.eventDesc}" + "\n" +
                            "Time: $time"
                }

                "contact" -> "Name: ${result.data}" + "\n" +
                        "Company: ${result.contactOrganization}" + "\n" +
                        "Title: ${result.contactTitle}" + "\n" +
                        "Phone: ${result.contactPhone}" + "\n" +
                        "Website: ${result.contactWebsite}" + "\n" +
                        "Email: ${result.contactEmail}" + "\n" +
                        "Address: ${result.contactAddress}"

                else -> result.data
            }
            // When no clipboard service is returned, nothing is copied.
            val clipboard: ClipboardManager? = ContextCompat.getSystemService(
                activity,
                ClipboardManager::class.java
            )
            val clip = ClipData.newPlainText("auto_copy", copyText)
            clipboard?.setPrimaryClip(clip)
        }

        if (settings.isSaveHistoryEnabled) {
            // The detail screen starts only when the insert reports its row id. Until then the
            // frame stays open, so CameraX delivers no new frame.
            viewModel.insertScanResult(result).observe(
                owner
            ) {
                image?.close()
                seenValues.clear()
                // The stored row's id, so that the detail screen's note and favourite edits update it.
                result.id = it.toInt()
                // Kept under the row's id, where the history opens it from.
                thumbnail?.let { thumb ->
                    if (writeThumbnail(thumb, "qr_thumb_$it")) i.putExtra("qrThumb", it.toInt())
                }
                i.putExtra("data", result)
                i.putExtra("from", "scan")
                activity.startActivity(i)
            }
        } else {
            // Without history, the result goes straight to the detail screen with no id, and any
            // thumbnail stays under the random name written above.
            image?.close()
            seenValues.clear()
            i.putExtra("data", result)
            i.putExtra("from", "scan")
            activity.startActivity(i)
        }
    }

    /** Writes the scanned picture as a PNG in the app's files; false when it can't be written. */
    private fun writeThumbnail(bitmap: Bitmap, name: String): Boolean = try {
        // compress reports its own success, which becomes the return value; a failure to open or
        // write the file is printed and yields false.
        activity.openFileOutput(name, Context.MODE_PRIVATE).use { bitmap.compress(Bitmap.CompressFormat.PNG, 0, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
