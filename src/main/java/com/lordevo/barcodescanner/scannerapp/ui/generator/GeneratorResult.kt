/*
 * Shows a QR code rebuilt from the raw text of a ScanResult passed in the "data" extra, together
 * with that text, a title and an icon chosen by the result's type, plus share and save buttons.
 * Saving on Android 9 and lower may first need the storage permission, and the grant callback then
 * saves the stored qrBitmap. A native ad is shown only when the remote config flag
 * "ads_native_generate_result" is true, first from initListeners and again on every resume.
 */
package com.lordevo.barcodescanner.scannerapp.ui.generator

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.ads2.HomeNativeAdManager
import app.base.BaseBindingActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.lordevo.barcodescanner.scannerapp.databinding.GeneratorBinding
import app.util.ViewClickUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import model.ScanResult
import app.renvonia.util.encodeQrCode
import app.renvonia.util.saveBitmap
import app.renvonia.util.shareBitmap
import com.lordevo.barcodescanner.scannerapp.R

class GeneratorResult : BaseBindingActivity<GeneratorBinding>() {
    override fun createBinding(): GeneratorBinding {
        return GeneratorBinding.inflate(layoutInflater)
    }

    /**
     * Kept as a field so onPermissionsGranted, which runs after the download tap, can still reach
     * the bitmap.
     */
    var qrBitmap: Bitmap? = null
    override fun initViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The typed getParcelableExtra overload exists from Android 13; older versions use the
        // deprecated untyped one.
        val scanResult: ScanResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("data", ScanResult::class.java)
        } else {
            intent?.getParcelableExtra("data")
        }

        if (scanResult != null) {
            qrBitmap = encodeQrCode(scanResult.raw)
            // When encoding returns null, no image, text or button listener is set, but the title
            // and icon below are still filled.
            qrBitmap?.let {
                binding.qrImage.setImageBitmap(it)
                ViewClickUtils.setClickListener(binding.shareBtn) {
                    shareBitmap(this, qrBitmap!!)
                }
                ViewClickUtils.setClickListener(binding.downloadBtn) {
                    // Without the permission this tap only asks for it. Saving then happens in
                    // onPermissionsGranted, so the user does not tap again.
                    // From Android 10 the picture goes through MediaStore, which needs no permission.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                        !hasAllPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    } else {
                        saveBitmap(this, qrBitmap!!)
                    }
                }
                binding.contentText.text = scanResult.raw
            }
            // Title
            binding.typeText.text = when (scanResult.type) {
                "sms" -> "SMS"
                else -> scanResult.type.replaceFirstChar { it.uppercaseChar() }
            }

            // Icon
            val iconRes = when (scanResult.type) {
                "email" -> R.drawable.ic_outline_email_24
                "geo" -> R.drawable.ic_outline_place_24
                "contact" -> R.drawable.ic_outline_contact_page_24
                "event" -> R.drawable.ic_outline_event_24
                "phone" -> R.drawable.ic_outline_local_phone_24
                "sms" -> R.drawable.ic_outline_sms_24
                "url" -> R.drawable.ic_outline_link_24
                "wifi" -> R.drawable.ic_outline_wifi_24
                "product" -> R.drawable.ic_outline_local_grocery_store_24
                else -> R.drawable.ic_outline_text_snippet_24
            }
            // The title above upper-cases only the first letter, so "wifi" shows as "Wifi", except
            // "sms", which becomes "SMS"; any type not matched falls back to the text-snippet
            // icon.
            binding.typeIcon.setImageDrawable(getDrawable(iconRes))
        }
    }

    override fun onPermissionsGranted() {
        qrBitmap?.let { saveBitmap(this@GeneratorResult, it) }
    }

    override fun onPermissionsDenied(deniedPermissions: Array<String>) {
        // Shown near the top of the screen, shifted 20 px right and 30 px down.
        Toast.makeText(this@GeneratorResult, getString(R.string.need_write_permission), Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 20, 30)
        }.show()
    }

    override fun initListeners() {
        if (!RemoteConfig.getInstance()
                .getBoolean("ads_native_generate_result")
        ) {
            return
        }
        // A new ad is requested only when none is cached and none is loading; otherwise showAd is
        // called right away.
        if (HomeNativeAdManager.currentNativeAd == null && !HomeNativeAdManager.isLoading.get()) {
            HomeNativeAdManager.requestAd(this, object : HomeNativeAdManager.NativeAdLoadCallback {
                override fun onAdLoaded(ad: NativeAd) {
                    HomeNativeAdManager.showAd(binding.adsNativeContainer.adNativeContainer)
                }
            }
            )
        } else {
            HomeNativeAdManager.showAd(binding.adsNativeContainer.adNativeContainer)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in initViews closes the screen; other items are reported as not
            // handled.
            android.R.id.home -> {
                finish()
                true
            }

            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!RemoteConfig.getInstance()
                .getBoolean("ads_native_generate_result")
        ) {
            return
        }
        // Puts the cached ad, if any, back into the container each time the activity resumes.
        HomeNativeAdManager.currentNativeAd?.let {
            HomeNativeAdManager.showAd(binding.adsNativeContainer.adNativeContainer)
        }
    }
}
