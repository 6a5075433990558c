package com.lordevo.barcodescanner.scannerapp

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream

/**
 * The JPEG encoder a device has for camera frames: Robolectric has none for YuvImage (its native
 * compressToJpeg is missing and gives false). NV21, the format the camera path hands it.
 * Registered for every test in robolectric.properties, so that all tests share one sandbox (a test
 * class with a shadow list of its own gets a sandbox, and an instrumented android-all, of its own).
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    @field:RealObject
    private lateinit var real: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        check(real.yuvFormat == ImageFormat.NV21)
        val width = real.width
        val yuv = real.yuvData
        fun byte(index: Int) = yuv[index].toInt() and 0xFF
        fun channel(value: Double) = value.toInt().coerceIn(0, 255)
        val pixels = IntArray(width * real.height) { i ->
            val luma = byte(i).toDouble()
            val chroma = width * real.height + (i / width / 2) * width + (i % width / 2) * 2
            val v = byte(chroma) - 128.0
            val u = byte(chroma + 1) - 128.0
            Color.rgb(channel(luma + 1.402 * v), channel(luma - 0.344 * u - 0.714 * v), channel(luma + 1.772 * u))
        }
        val frame = Bitmap.createBitmap(pixels, width, real.height, Bitmap.Config.ARGB_8888)
        return Bitmap.createBitmap(frame, rectangle.left, rectangle.top, rectangle.width(), rectangle.height())
            .compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
