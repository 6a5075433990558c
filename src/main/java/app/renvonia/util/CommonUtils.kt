/*
 * Helpers for reading the clipboard, checking URLs and e-mail addresses, opening links and the
 * store page through intents, vibrating, showing toasts, and making QR code bitmaps that can be
 * saved to Pictures or shared. Each function stands alone, takes the Context or Activity it needs,
 * and keeps no state between calls. Most failures end in a toast, an empty string, false or null
 * instead of an exception.
 */
package app.renvonia.util

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.webkit.URLUtil
import android.widget.Toast

import app.callbacks.UrlFixer
import app.settings.AppSettings
import app.update.UpdateConfig

import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.web_view.WebViewActivity

import androidx.core.content.FileProvider

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.MultiFormatWriter

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.util.Hashtable

/**
 * Returns the first clip item as text, with non-text items such as URIs converted by coerceToText.
 * An empty clipboard, an empty clip or any exception (including the !! checks failing on a null
 * clip) gives an empty string.
 */
fun getClipboardText(application: Application): String {
    try {
        val clipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboardManager.hasPrimaryClip()) {
            val clipData: ClipData? = clipboardManager.primaryClip
            if (clipData?.itemCount!! > 0) {
                val clipboardText: CharSequence? = clipData!!.getItemAt(0).coerceToText(application)
                if (clipboardText != null) {
                    return clipboardText.toString()
                }
            }
        }
    } catch (e: Exception) {
    }

    return ""
}

/**
 * Check whether a string is a HTTP or HTTPS web url
 *
 * @param str String to check
 * @return Whether string is a web URL
 */
fun isWebUrl(str: String): Boolean {
    if (TextUtils.isEmpty(str)) {
        return false
    }
    // If the WEB_URL pattern does not match, the text gets a second chance after UrlFixer.fix. It
    // counts as a URL only if the result is an http or https URL that java.net.URL can also parse.
    var isUrl = Patterns.WEB_URL.matcher(str).matches()
    if (!isUrl) {
        val fixedUrl: String = UrlFixer.fix(str, "")
        if (URLUtil.isNetworkUrl(fixedUrl)) {
            try {
                URL(fixedUrl)
                isUrl = true
            } catch (e: Exception) {
            }
        }
    }
    return isUrl
}

/**
 * Vibrates for 500 ms. From API 31 the vibrator comes from VibratorManager, and from API 26 a
 * one-shot VibrationEffect at default amplitude is used.
 */
fun vibrate(act: Context) {
    val vibrator: Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = act.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibrator = vibratorManager.defaultVibrator
    } else {
        vibrator = act.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(500);
    }

}

/**
 * There is no fallback here, so ActivityNotFoundException reaches the caller, and openStoreListing
 * relies on that to try its second link.
 */
fun openUri(uri: String?, context: Context) {
    val parseUri = Uri.parse(uri)
    context.startActivity(Intent(Intent.ACTION_VIEW, parseUri))
}

/** 外部ドキュメントを開く  */
fun openLink(url: String, context: Context) {
    var url: String? = url
    try {
        if (!url!!.startsWith("http")) {
            url = "https://$url"
        }
        val intent: Intent
        val preferences: SharedPreferences = AppSettings.preferences
        // When the in-app browser setting is on (it defaults to off), WebViewActivity opens with
        // the URL also used as its title.
        val useBrowser = preferences.getBoolean("setting_using_app_browser", false)
        if (useBrowser) {
            intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", url)
            intent.putExtra("url", url)
        } else {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        val message = context.getString(R.string.link_not_vaid)
        showToast(context, message)
    }
}

/**
 * Reads two comma-separated key:value parts: the number after the colon in the first part, and
 * everything after the first colon in the second. For example, "code:12,url:a:b" gives
 * UpdateConfig(12, "a:b"). Empty input, more or fewer than two parts, or a colon count that
 * doesn't fit gives null. A non-numeric code makes toInt throw.
 */
fun String.parsePair(): UpdateConfig? {
    if (isEmpty()) {
        return null
    }
    val pair = split(",")
        .toTypedArray()
    if (pair.size != 2) {
        return null
    }
    val versionCodeS: String = pair[0]
    val patchUrl: String = pair[1]
    val versionCodePair =
        versionCodeS.split(":")
            .toTypedArray()
    // Split at the first colon only, so a value such as a URL keeps its own colons.
    val patchUrlPair =
        patchUrl.split(":", limit = 2)
            .toTypedArray()

    if (versionCodePair.size == 2 && patchUrlPair.size == 2) {
        return UpdateConfig(versionCodePair[1].toInt(), patchUrlPair[1])
    }
    return null
}

/**
 * Open the Google Play store on this app's page.
 */
fun Context.openStoreListing() {
    // Only ActivityNotFoundException is caught, so any other failure from startActivity still
    // reaches the caller.
    try {
        openUri(
            "market://details?id=com.lordevo.barcodescanner.scannerapp",
            this
        )
    } catch (anfe: ActivityNotFoundException) {
        try {
            // Try opening the app's Google Play page in a web browser.
            val webLink =
                "http://play.google.com/store/apps/details?id=com.lordevo.barcodescanner.scannerapp"
            openUri(webLink, this)
        } catch (e: ActivityNotFoundException) {
            // Neither a store application nor a web browser is available.
            val noAppText = getString(R.string.no_app)
            val noApp = Toast.makeText(this, noAppText, Toast.LENGTH_SHORT)
            noApp.show()
        }
    }
}


/**
 * Writes a PNG named after the current epoch milliseconds into Pictures. From API 29 it inserts a
 * MediaStore row and writes through the URI it returns; older versions write the file directly. If
 * no stream opens, nothing is written and no toast appears.
 */
fun saveBitmap(act: Activity, bitmap: Bitmap) {
    val fileName = System.currentTimeMillis().toString() + ".png"
    var outputStream: OutputStream?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentResolver: ContentResolver = act.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            outputStream = contentResolver.openOutputStream(uri!!)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            outputStream = null
        }
    } else {
        val imagesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        val image = File(imagesDir, fileName)
        try {
            outputStream = FileOutputStream(image)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            outputStream = null
        }
    }
    outputStream?.let {
        // The success toast shows right after compress, before the stream is flushed and closed.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        val message: String = act.getString(R.string.saved_to_photo)
        showToast(act, message)
        try {
            it.flush()
            it.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Writes the PNG under qrcode_reader/ in the external cache and offers it through a share chooser.
 * The authority must match a FileProvider declared in the manifest; otherwise getUriForFile throws
 * IllegalArgumentException.
 */
fun shareBitmap(act: Activity, bitmap: Bitmap) {
    val tempFolder: File = File(act.externalCacheDir, "qrcode_reader/")
    tempFolder.mkdirs()
    val sharedImageFile: File =
        File(tempFolder, "${System.currentTimeMillis()}.png")
    try {
        val fileOutputStream = FileOutputStream(sharedImageFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val imageFileUri: Uri = FileProvider.getUriForFile(
        act,
        act.applicationContext.packageName + ".fileprovider"
    , sharedImageFile)
    val intent = Intent(Intent.ACTION_SEND)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(Intent.EXTRA_STREAM, imageFileUri)
    intent.type = "image/png"
    act.grantUriPermission(
        act.applicationContext.packageName,
        imageFileUri,
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    act.startActivity(Intent.createChooser(intent, "Share with"))
}

fun showToast(ctx: Context, msg: String?) {
    val toast =
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 20, 30)
    toast.show()
}

/**
 * Encodes the text in UTF-8 as a 500x500 QR code, with set cells drawn black and the rest white.
 * Any encoding exception returns null.
 */
fun encodeQrCode(value: String): Bitmap? {
    val hints =
        Hashtable<EncodeHintType, Any?>()
    hints[EncodeHintType.CHARACTER_SET] = "utf-8"
    var matrix: BitMatrix
    try {
        matrix = MultiFormatWriter().encode(
            value,
            BarcodeFormat.QR_CODE, 500, 500,
            hints
        )
    } catch (ex: Exception) {
        return null
    }
    val width = matrix.width
    val height = matrix.height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        // Pixels are stored row by row, so cell (x, y) sits at y * width + x. For example, (3, 2)
        // in a 500-wide matrix is index 1003.
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }
    // ARGB_4444 uses two bytes per pixel, which is enough for pure black and white.
    val bitmap: Bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_4444
    )
    bitmap.setPixels(pixels, 0, 500, 0, 0, width, height)
    return bitmap
}

/**
 * Check if a string is a valid e-mail address.
 */
fun isEmailAddress(target: String): Boolean {
    return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target)
        .matches()
}
