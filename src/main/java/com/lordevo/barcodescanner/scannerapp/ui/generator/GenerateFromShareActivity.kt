/*
 * Handles text shared from other apps: it encodes the text as a QR code, or an email payload built
 * from it when it is an email address, shows the code with the original text, and lets the user
 * share the image.
 */
package com.lordevo.barcodescanner.scannerapp.ui.generator

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import com.lordevo.barcodescanner.scannerapp.databinding.GeneratorBinding
import app.util.ViewClickUtils
import app.renvonia.util.QrContentBuilder
import app.renvonia.util.encodeQrCode
import app.renvonia.util.isEmailAddress
import app.renvonia.util.shareBitmap

class GenerateFromShareActivity : BaseBindingActivity<GeneratorBinding>() {
    override fun createBinding(): GeneratorBinding {
        return GeneratorBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Any other action or MIME type, or a missing text extra, leaves the screen unfilled.
        if (intent?.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (sharedText != null) {
                // An email address goes to QrContentBuilder.buildEmail, other text is encoded as
                // it is.
                val content = if (isEmailAddress(sharedText)) {
                    QrContentBuilder.buildEmail(sharedText)
                } else {
                    sharedText
                }
                var bitmap = encodeQrCode(content)

                binding.qrImage.setImageBitmap(bitmap)
                ViewClickUtils.setClickListener(binding.shareBtn) {
                    // If encoding produced no bitmap, tapping share does nothing.
                    bitmap?.let { shareBitmap(this, it) }
                }
                binding.contentText.text = sharedText
            }
        }
    }
}
