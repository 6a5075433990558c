/*
 * Shows the full detail of one scanned code: it reads a ScanResult and a caller tag from the
 * launching intent, sets the action-bar title and a type icon, and inflates one ViewStub whose
 * fields are filled from that result's type-specific properties. It then loads a saved thumbnail
 * bitmap from app-private files and lets the user edit the note or toggle favorite through the
 * options menu, with edited notes written back through QrCodeViewModel. When the caller tag is
 * "scan", it also logs analytics, may open a URL at once, and on back navigation may hold the exit
 * until an interstitial callback finishes. Native ads and interstitials are gated by Firebase
 * Remote Config flags that are read at each use rather than cached. Views come from a hand-built
 * binding whose lookups throw as soon as a required id is missing from the layout.
 */
package com.lordevo.barcodescanner.scannerapp.ui.history.detail

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.ads2.HistoryNativeAdManager
import app.ads2.InterstitialAfterScanManager
import app.ads2.InterstitialShowCallback
import app.base.BaseBindingActivity
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.AdNativeContainerBinding
import com.lordevo.barcodescanner.scannerapp.databinding.HistoryDetailBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import listeners.CheckedChangeListener
import listeners.PhoneClickListener
import listeners.UrlClickListener
import model.ScanResult
import notes.CreateNoteDialog
import runnables.ShowAdRunnable
import androidx.lifecycle.lifecycleScope
import app.settings.AppSettings
import app.renvonia.util.AppUtils.logEvent
import app.renvonia.util.openLink
import app.renvonia.viewmodel.QrCodeViewModel
import app.util.setOnSafeClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Used only by the debug log in handleBackPress that records an interstitial skipped for lack of
 * elapsed time.
 */
private const val TAG = "[AnalyticsManager]"
/**
 * The screen's state lives in scanResult and callFrom, which initViews sets from the intent;
 * setupAds, the menu methods and handleBackPress read them afterwards, so they rely on initViews
 * having run first.
 */
class HistoryItemDetailActivity : BaseBindingActivity<HistoryDetailBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     * It is used only to persist a note edited from the options menu.
     */
    lateinit var historyViewModel: QrCodeViewModel

    /**
     * Null when the intent has no "data" extra; most display branches then fall back to empty
     * text, while the product path, the non-scan thumbnail path and the favorite checkbox
     * dereference it with !!.
     */
    var scanResult: ScanResult? = null
    /**
     * Only the value "scan" is ever compared; it turns on the scan analytics event, the auto-open
     * of URLs, the thumbnail lookup by intent index and the interstitial on back. Any other value,
     * or null, takes the history paths.
     */
    private var callFrom: String? = null


        /**
         * Builds the whole visible screen in one pass: title, note, the single type-specific view,
         * then either an immediate link open or the thumbnail. Every branch inflates a different
         * ViewStub, so one call inflates at most one of them.
         */
        @SuppressLint("SetTextI18n")
    override fun initViews() {
        supportActionBar?.show()
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
            historyViewModel = ViewModelProvider(this).get(QrCodeViewModel::class.java)
            // API 33 and above use the typed getParcelableExtra; older versions use the untyped
            // call with a nullable cast, so a missing extra yields null while an extra of another
            // type throws ClassCastException.
            scanResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent?.getParcelableExtra("data", ScanResult::class.java)
            else
                intent?.getParcelableExtra("data") as ScanResult?

            callFrom = intent?.getStringExtra("from")

            // Only "sms" is fully uppercased; every other type gets just its first character
            // uppercased, e.g. "wifi" becomes "Wifi". An empty type stays empty and a null type
            // leaves the title null.
            supportActionBar?.title = when {
                scanResult?.type == "sms" -> "SMS"
                else -> scanResult?.type?.let { type ->
                    if (type.isNotEmpty()) type[0].uppercaseChar() + type.substring(1) else type
                }
            }
            // The "active_scan_result" event fires only for fresh scans; "user_scan_type" further
            // down fires on every path that does not auto-open a link.
            if(callFrom == "scan"){
                logEvent("active_scan_result", bundleOf(Pair("type", scanResult?.type)))
            }
            // The note block stays in its layout default state unless the note is non-empty; the
            // label string is prefixed with plain concatenation, so any separator must come from
            // the resource itself.
            if (scanResult != null){
                if(scanResult!!.note.isNotEmpty()){
                    binding.noteContainer.visibility = View.VISIBLE
                    binding.noteView.text = getString(R.string.note_label) + scanResult!!.note
                }
            }
            // "text", any unlisted type and a null type all end in showTextContent, so an unknown
            // type still shows its raw data as text.
            when (scanResult?.type) {
                "product" -> {
                binding.qrTypeImg.setImageResource(R.drawable.ic_outline_local_grocery_store_24)
                // The product view shows raw as the product code and data next to the country
                // name.
                val productView = binding.productContainer.inflate()
                productView.findViewById<TextView>(R.id.productCode).text = scanResult?.raw ?: ""

                val countryView = productView.findViewById<TextView>(R.id.country)
                // The non-scan path needs a product code here: the `!!` throws when scanResult or
                // its productCode is null. A character missing from the first three, or one that
                // is no decimal digit, counts as -1, which maps to no country.
                val productCode = scanResult?.raw!!
                val digit1 = productCode.getOrNull(0)?.digitToIntOrNull() ?: -1
                val digit2 = productCode.getOrNull(1)?.digitToIntOrNull() ?: -1
                val digit3 = productCode.getOrNull(2)?.digitToIntOrNull() ?: -1

                // Example: raw "3857001234567" gives digits 3, 8, 5, which countryCode maps to
                // "hr"; a raw of "12" gives digits 1, 2, -1 and maps to "us" because only the
                // first digit matters for 0 and 1.
                val countryCode = countryCode(digit1, digit2, digit3)

                // The two resource arrays are treated as parallel: the index found in country_code
                // is used directly in country_name, so both must keep the same order and length.
                val listCountryCode: Array<String> = resources.getStringArray(R.array.country_code)
                val listCountryName: Array<String> = resources.getStringArray(R.array.country_name)
                // An unmatched code is the empty string, and indexOf returns -1 for it unless
                // country_code itself holds an empty entry.
                val idx = listCountryCode.indexOf(countryCode)

                if (idx >= 0){
                    // With a match the text reads "<data> - <name>"; otherwise data is shown alone
                    // through toString, so a null data field is displayed as the text null.
                    countryView.text = "${scanResult?.data} - ${listCountryName[idx]}"
                }
                else countryView.text = scanResult?.data.toString()
            }
                "geo" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_place_24)
                    val geoView = binding.geoContainer.inflate()
                    // Null coordinates leave just the "Longitude: " and "Latitude: " prefixes.
                    geoView.findViewById<TextView>(R.id.lng).text =
                        "Longitude: ${scanResult?.longitude ?: ""}"
                    geoView.findViewById<TextView>(R.id.lat).text =
                        "Latitude: ${scanResult?.latitude ?: ""}"
                }
                "sms" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_sms_24)
                    val smsView = binding.smsContainer.inflate()
                    // SMS text reuses the contact phone and message fields shared with other
                    // types.
                    smsView.findViewById<TextView>(R.id.phone).text =
                        "Phone number: ${scanResult?.contactPhone ?: ""}"
                    smsView.findViewById<TextView>(R.id.message).text =
                        "Message: ${scanResult?.message ?: ""}"
                }
                "url" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_link_24)
                    // The URL is shown on a Button so it can be tapped; the click is handled by
                    // UrlClickListener bound to this activity.
                    val urlView = binding.urlContainer.inflate()
                    (urlView.findViewById<Button>(R.id.textContent)).apply {
                        text = scanResult?.data
                        // OR-ing the flag keeps the button's existing paint flags and adds
                        // underlining.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnSafeClickListener(UrlClickListener(this@HistoryItemDetailActivity))
                    }
                }
                "text" -> {
                   showTextContent()
                }
                "wifi" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_wifi_24)
                    // Password and encryption type are printed as stored, with an empty string for
                    // null fields.
                    val wifiView = binding.wifiContainer.inflate()
                    wifiView.findViewById<TextView>(R.id.ssid).text =
                        "SSID: ${scanResult?.wifiSsid ?: ""}"
                    wifiView.findViewById<TextView>(R.id.password).text =
                        "Password: ${scanResult?.wifiPass ?: ""}"
                    wifiView.findViewById<TextView>(R.id.encrypt).text =
                        "Encryption type: ${scanResult?.wifiEncrypt ?: ""}"
                }
                "email" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_email_24)
                    // The email body reuses the message field, the same one the SMS branch shows.
                    val emailView = binding.emailContainer.inflate()
                    emailView.findViewById<TextView>(R.id.email).text =
                        "Email: ${scanResult?.contactEmail ?: ""}"
                    emailView.findViewById<TextView>(R.id.subject).text =
                        "Subject: ${scanResult?.emailSubj ?: ""}"
                    emailView.findViewById<TextView>(R.id.body).text =
                        "Message: ${scanResult?.message ?: ""}"
                }
                "event" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_event_24)
                    val eventView = binding.eventContainer.inflate()
                    eventView.findViewById<TextView>(R.id.eventTitle).text = scanResult?.eventSummary
                    eventView.findViewById<TextView>(R.id.eventAddr).text =
                        scanResult?.eventLocation
                    // The timestamp pattern is fixed, while month and day names are not used, so
                    // the default locale affects only the digits' script.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val startText = scanResult?.eventStart?.let { sdf.format(it) } ?: ""
                    // The separator depends only on the start: start and end give "start - end",
                    // start alone gives "start - ", end alone gives just the end, and neither
                    // gives an empty line.
                    val separator =
                        if (scanResult?.eventStart == null) ""
                        else " - "
                    val endText = scanResult?.eventEnd?.let { sdf.format(it) } ?: ""
                    eventView.findViewById<TextView>(R.id.eventTime).text =
                        "$startText${separator}$endText"
                }
                "phone" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_local_phone_24)
                    val phoneView = binding.phoneContainer.inflate()
                    // The number is shown on a Button; PhoneClickListener gets this activity to
                    // handle taps.
                    val phoneButton = phoneView.findViewById<Button>(R.id.phoneContent)
                    phoneButton.text = scanResult?.data
                    phoneButton.setOnSafeClickListener(PhoneClickListener(this@HistoryItemDetailActivity))
                }
                "contact" -> {
                    binding.qrTypeImg.setImageResource(R.drawable.ic_outline_contact_page_24)
                    val contactView = binding.contactContainer.inflate()
                    // The contact's name comes from the generic data field; the phone, email and
                    // website buttons get text only, with no click listener set here.
                    contactView.findViewById<TextView>(R.id.name).text = scanResult?.data
                    contactView.findViewById<TextView>(R.id.organizer).text =
                        scanResult?.contactOrganization
                    contactView.findViewById<Button>(R.id.phone).text = scanResult?.contactPhone
                    contactView.findViewById<Button>(R.id.email).text = scanResult?.contactEmail
                    contactView.findViewById<Button>(R.id.website).text =
                        scanResult?.contactWebsite
                    contactView.findViewById<TextView>(R.id.addr).text = scanResult?.contactAddress
                }
                else -> {
                    showTextContent()
                }
            }
            // Copying into a local val lets the compiler smart-cast it to non-null for the data
            // access below.
            val history =  scanResult
            if (history != null
                && AppSettings.secondaryInstance.isAutoOpenLink()
                && history.type == "url"
                && callFrom == "scan") {
                // Auto-open requires all four conditions; when it happens, the "user_scan_type"
                // event and the whole thumbnail block are skipped.
                openLink(history.data, this@HistoryItemDetailActivity)
            } else {
                logEvent("user_scan_type", bundleOf(Pair("type", scanResult?.type)))
                if (callFrom == "scan"){
                    // For fresh scans the thumbnail view is shown before any bitmap is known, so
                    // it stays visible even if decoding fails or no index was passed.
                    binding.qrThumbnail.visibility = View.VISIBLE
                    // The index defaults to -1 when the extra is absent, and -1 means that no
                    // thumbnail file is read.
                    val index = intent?.getIntExtra("qrThumb", -1)
                    if (index != null && index != -1) {
                        val bmp = try {
                            // The file name is built from the index, e.g. index 3 reads
                            // "qr_thumb_3" from app-private storage; a missing file throws and is
                            // caught, and undecodable data makes decodeStream return null.
                            openFileInput("qr_thumb_$index").use { BitmapFactory.decodeStream(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // A null bitmap here clears the image instead of keeping an earlier one.
                        binding.qrThumbnail.setImageBitmap(bmp)
                    }
                }
                else {
                    // History entries look up their thumbnail by the stored id instead of the
                    // intent index, so this path needs scanResult and its id to be non-null.
                    val thumbnailId = scanResult?.id!!
                    val bmp = try {
                        openFileInput(
                            "qr_thumb_$thumbnailId").use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                   // Unlike the scan path, the view is made visible only when a bitmap was
                   // actually decoded.
                   bmp?.let {
                       binding.qrThumbnail.visibility = View.VISIBLE
                       binding.qrThumbnail.setImageBitmap(it)
                   }

              }
          }
    }

    /**
     * Native and interstitial setups are independent: each checks its own Remote Config flag, so
     * either, both or neither can be active.
     */
    override fun setupAds() {
        if(FirebaseRemoteConfig.getInstance().getBoolean("qr_detail_native_ads")){
            binding.adsContainer.visibility = View.VISIBLE
            // Each non-null value emitted by the state flow triggers showAd into the same
            // container, so a newly loaded ad replaces the shown one while the collector runs
            // under lifecycleScope.
            lifecycleScope.launchWhenCreated {
                HistoryNativeAdManager.currentAdStateFlow.collect {
                    it?.let { HistoryNativeAdManager.showAd(binding.adsNativeContainer.adNativeContainer) }
                }
            }
            // A request is made only when no ad is held and none is loading, which keeps two
            // screens from starting parallel loads.
            if (HistoryNativeAdManager.currentAdStateFlow.value == null
                && !HistoryNativeAdManager.isLoading.get()) {
                HistoryNativeAdManager.requestAd(this@HistoryItemDetailActivity)
            }
        }
        Log.i("@@@XXX1", "CallFrom = $callFrom")
        // The interstitial is only preloaded here; whether it is shown is decided later in
        // handleBackPress using the same flag.
        val showInterstitial = FirebaseRemoteConfig.getInstance().getBoolean("inters_after_scan_back")
        if (callFrom?.equals("scan") == true
            && showInterstitial) {
            InterstitialAfterScanManager.preload("HistoryDetailAfterScan", this, null)
        }
    }
    //<editor-fold desc="private function">
    private fun showTextContent() {
        // Used for "text", unknown and null types; a null data field shows as empty text.
        binding.qrTypeImg.setImageResource(R.drawable.ic_outline_text_snippet_24)
        val textView = binding.textContainer.inflate()
        textView.findViewById<TextView>(R.id.textContent).text = scanResult?.data ?: ""
    }
    //</editor-fold>
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu layout must put the favorite item at position 1 with a CheckBox action view,
        // because the casts below assume both.
        val inflater = menuInflater
        inflater.inflate(R.menu.history_detail_menu, menu)
        // The checkbox mirrors the stored favorite flag when history saving is on or the result
        // already has an id; otherwise it starts unchecked.
        if(AppSettings.secondaryInstance.isSaveHistoryEnabled() || scanResult?.id != null)
            (menu?.getItem(1)?.actionView as CheckBox).isChecked = scanResult?.favorite!!
        else (menu?.getItem(1)?.actionView as CheckBox).isChecked = false

        (menu?.getItem(1)?.actionView as CheckBox).setOnCheckedChangeListener(CheckedChangeListener(this, menu!!))
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * Home goes through handleBackPress so that the toolbar arrow gets the same interstitial
     * handling as the system back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBackPress()
                true
            }

            R.id.note -> {
                // Notes need a stored record: with history saving off and no id the user sees a
                // toast near the top and the selection is reported as unhandled.
                if(!AppSettings.secondaryInstance.isSaveHistoryEnabled() && scanResult?.id == null ){
                    val toast = Toast.makeText(this, getString(R.string.notice_using_enable_save_history), Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 20, 30)
                    toast.show()
                    false
                } else {
                    // The dialog starts with the current note; on save the in-memory result is
                    // changed first, then persisted through onUpdate, so the screen and storage
                    // stay in step.
                    CreateNoteDialog.create(scanResult?.note ?: "").apply {
                        onNoteSaved = { newNote ->
                            scanResult?.let {
                                it.note = newNote
                                historyViewModel.onUpdate(it)
                                // An empty saved note changes no view, so the note block keeps
                                // whatever it showed before.
                                if(newNote.isNotEmpty()) {
                                    this@HistoryItemDetailActivity.binding.noteContainer.visibility = View.VISIBLE
                                    this@HistoryItemDetailActivity.binding.noteView.text =
                                        this@HistoryItemDetailActivity.getString(R.string.note_label) + newNote
                                }
                            }
                        }
                    }.show(supportFragmentManager, "CreateNoteDialog")
                    true
                }
            }

            else -> false
        }
    }

    /**
     * Leaving the screen is deferred into onFinished on the scan path, so the base back handling
     * runs only once that callback is invoked.
     */
    override fun handleBackPress() {
        if(callFrom == "scan") {
            val onBackPressed = object : InterstitialAfterScanManager.InterstitialCallback() {
                override fun onFinished() {
                    super@HistoryItemDetailActivity.handleBackPress()
                }
            }
            // With the flag off the callback runs at once and no interstitial state is touched.
            if(!FirebaseRemoteConfig.getInstance().getBoolean("inters_after_scan_back")) {
                onBackPressed.onFinished()
            } else {
                val interval = FirebaseRemoteConfig.getInstance().getLong("inters_after_scan_interval")
                // Frequency cap example: interval 30000 ms and the last ad dismissed 10000 ms ago
                // gives 10000 < 30000, so no ad is attempted, the skip is logged and the user goes
                // straight back.
                if ((System.currentTimeMillis() - InterstitialAfterScanManager.lastDismissTime) < interval) {
                    val adUnitId = with(InterstitialAfterScanManager) { adUnitId }
                    logEvent(
                        "inters_info_not_enough_time",
                        bundleOf(
                            Pair("placementId", "BackAfterScan"),
                            Pair("adUnitId", adUnitId)
                        )
                    )
                    Log.d(TAG, "onInterstitialInAppNotEnoughTimeToShow")
                    onBackPressed.onFinished()
                } else {
                    // The full-screen callback is attached only when an ad is loaded; the delayed
                    // runnable is scheduled either way.
                    InterstitialAfterScanManager.interstitialAd
                        ?.setFullScreenContentCallback(
                            InterstitialShowCallback(
                                onBackPressed,
                                this@HistoryItemDetailActivity
                            )
                        )

                        InterstitialAfterScanManager.apply {
                            runnableShow =
                                ShowAdRunnable("BackAfterScan", onBackPressed, this@HistoryItemDetailActivity, 1)
                        }
                    // The short timeout from Remote Config sets the delay before the stored
                    // runnable is run on the main handler.
                    val showAdTimeOut = FirebaseRemoteConfig.getInstance().getLong("loading_inters_ads_short_timeout")
                    InterstitialAfterScanManager.mainHandler.postDelayed(InterstitialAfterScanManager.runnableShow, showAdTimeOut)
                }
            }
        } else {
            super.handleBackPress()
        }
        Log.e("@@@PPP", "OnBack" )
    }
    /**
     * Whenever the activity resumes with the flag on, showAd is called again for the same
     * container.
     */
    override fun onResume() {
        super.onResume()
        if (FirebaseRemoteConfig.getInstance().getBoolean("qr_detail_native_ads")) {
            binding.adsNativeContainer.adNativeContainer.run {
                HistoryNativeAdManager.showAd(this)
            }
        }
    }

        /**
         * The binding is assembled by hand from the inflated layout; every lookup goes through
         * findRequired, so a missing id fails here instead of at first use.
         */
        override fun createBinding(): HistoryDetailBinding {
                val root = layoutInflater.inflate(R.layout.activity_history_item_detail, null, false)

                // The layout root must be a ScrollView, and the native-ad root a FrameLayout;
                // another type throws ClassCastException.
                return HistoryDetailBinding(
                    root = root as ScrollView,

                            adsContainer = root.findRequired<LinearLayout>(R.id.adsContainer),
                        adsNativeContainer = root.findRequired<View>(R.id.ads_native_container).let { nativeRoot ->
                                    nativeRoot.findRequired<TextView>(R.id.ad_advertiser)
                                    // These native-ad children are only required to exist; the
                                    // looked-up views are discarded and the binding keeps just the
                                    // container root.
                                    nativeRoot.findRequired<TextView>(R.id.ad_body)
                                    nativeRoot.findRequired<Button>(R.id.ad_call_to_action)
                                    nativeRoot.findRequired<TextView>(R.id.ad_headline)
                                    nativeRoot.findRequired<ImageView>(R.id.ad_logo)
                                    nativeRoot.findRequired<RelativeLayout>(R.id.ad_unit_content)
                                    nativeRoot.findRequired<NativeAdView>(R.id.native_ad_view)
                                    nativeRoot.findRequired<ShimmerFrameLayout>(R.id.shimmer_view_container)
                                    // The same FrameLayout serves as both root and
                                    // adNativeContainer in the ad binding.
                                    AdNativeContainerBinding(
                                        root = nativeRoot as FrameLayout,
                                    adNativeContainer = nativeRoot,
                                                )
                                        },
                            // content_container is only required to exist, it is not kept in the binding
                            contactContainer = root.findRequired<ViewStub>(R.id.contact_container)
                                .also { root.findRequired<CardView>(R.id.content_container) },
                            divider = root.findRequired<View>(R.id.divider),
                            emailContainer = root.findRequired<ViewStub>(R.id.email_container),
                            eventContainer = root.findRequired<ViewStub>(R.id.event_container),
                            geoContainer = root.findRequired<ViewStub>(R.id.geo_container),
                            noteContainer = root.findRequired<LinearLayout>(R.id.note_container),
                            noteView = root.findRequired<TextView>(R.id.note_view),
                            phoneContainer = root.findRequired<ViewStub>(R.id.phone_container),
                            productContainer = root.findRequired<ViewStub>(R.id.product_container),
                            qrThumbnail = root.findRequired<ImageView>(R.id.qrThumbnail),
                            qrTypeImg = root.findRequired<ImageView>(R.id.qr_type_img),
                            smsContainer = root.findRequired<ViewStub>(R.id.sms_container),
                            sperate = root.findRequired<View>(R.id.sperate),
                            textContainer = root.findRequired<ViewStub>(R.id.text_container),
                            urlContainer = root.findRequired<ViewStub>(R.id.url_container),
                            wifiContainer = root.findRequired<ViewStub>(R.id.wifi_container),
                )
            }


                /**
                 * Throws NullPointerException with the resource name instead of returning null, so
                 * a layout mismatch names the offending id.
                 */
                private inline fun <reified T : View> View.findRequired(id: Int): T {
                    return findViewById<T>(id)
                        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
                }

        /**
         * Maps the first three digits of a product code to a code string looked up in the
         * country_code array, returning "" for any unmapped combination, including -1 for a
         * missing or non-digit character.
         */
        private fun countryCode(code1: Int, code2: Int, code3: Int): String {
        var check = ""

        // Only the arms for 0 to 9 assign check; the final else arm yields a discarded "" and
        // check keeps its empty initial value.
        when (code1) {
            // A first digit of 0 or 1 ignores the other two digits completely.
            1, 0 -> check = "us"

            2 -> check = "iu"
            3 -> {
                check = when (code2) {
                    0, 1, 2, 3, 4, 5, 6, 7 -> "fr"
                    // Only second digit 8 looks at the third digit here, e.g. 3, 8, 0 gives "bg"
                    // while 3, 8, 1 gives "".
                    8 -> {
                        when (code3) {
                            0 -> "bg"
                            3 -> "si"
                            5 -> "hr"
                            7 -> "ba"
                            9 -> "me"
                            else -> ""
                        }
                    }

                    9 -> "xk"
                    else -> ""
                }
            }

            // Second digits 5 and 9 both give "jp"; 7 and 8 pick by third digit, e.g. 4, 8, 2
            // gives "ua".
            4 -> {
                check = when (code2) {
                    0, 1, 2, 3, 4 -> "de"
                    5 -> "jp"
                    9 -> "jp"
                    6 -> "ru"
                    7 -> {
                        when (code3) {
                            0 -> "kg"
                            1 -> "tw"
                            4 -> "ee"
                            5 -> "lv"
                            6 -> "az"
                            7 -> "lt"
                            8 -> "uz"
                            9 -> "lk"
                            else -> ""
                        }
                    }

                    8 -> {
                        when (code3) {
                            0 -> "ph"
                            1 -> "by"
                            2 -> "ua"
                            3 -> "tm"
                            4 -> "md"
                            5 -> "am"
                            6 -> "ge"
                            7 -> "kz"
                            8 -> "tj"
                            9 -> "hk"
                            else -> ""
                        }
                    }

                    else -> ""
                }
            }

            // Second digits 1 and 8 have no arm, so 5, 1, x and 5, 8, x both give "".
            5 -> {
                check = when (code2) {
                    0 -> "uk"
                    2 -> {
                        when (code3) {
                            0, 1 -> "gr"
                            8 -> "lb"
                            9 -> "vy"
                            else -> ""
                        }
                    }
                    3 -> {
                        when (code3) {
                            0 -> "al"
                            1 -> "mk"
                            5 -> "mt"
                            9 -> "ie"
                            else -> ""
                        }
                    }
                    4 -> "be"
                    6 -> {
                        when (code3) {
                            0 -> "pt"
                            9 -> "is"
                            else -> ""
                        }
                    }
                    7 -> "dk"
                    9 -> {
                        when (code3) {
                            0 -> "pl"
                            4 -> "ro"
                            9 -> "hu"
                            else -> ""
                        }
                    }

                    else -> ""
                }
            }
            // Second digit 9 returns "cn" whatever the third digit; 3 maps only 6, 3, 0 to "qa".
            6 -> {
                check = when (code2) {
                    4 -> "fi"

                    0 -> {
                        when (code3) {
                            0, 1 -> "za"
                            3 -> "gh"
                            4 -> "sn"
                            8 -> "bh"
                            9 -> "mu"
                            else -> ""
                        }
                    }

                    1 -> {
                        when (code3) {
                            1 -> "ma"
                            3 -> "dz"
                            5 -> "ng"
                            6 -> "ke"
                            8 -> "rc"
                            9 -> "tn"
                            else -> ""
                        }
                    }

                    2 -> {
                        when (code3) {
                            0 -> "tz"
                            1 -> "sy"
                            2 -> "eg"
                            3 -> "bn"
                            4 -> "ly"
                            5 -> "jo"
                            6 -> "ir"
                            7 -> "kw"
                            8 -> "sa"
                            9 -> "ae"
                            else -> ""
                        }
                    }
                    3 -> {
                        when (code3) {
                            0 -> "qa"
                            else -> ""
                        }
                    }
                    9 -> {
                        "cn"
                    }

                    else -> ""
                }
            }

            // Both 7, 8, 9 and 7, 9, 0 give "br", so two prefixes share one result string.
            7 -> {
                check = when (code2) {
                    0 -> "no"
                    2 -> {
                        when (code3) {
                            9 -> "il"
                            else -> ""
                        }
                    }
                    3 -> "se"

                    4 -> {
                        when (code3) {
                            0 -> "gt"
                            1 -> "sv"
                            2 -> "hn"
                            3 -> "ni"
                            4 -> "cr"
                            5 -> "pa"
                            6 -> "dor"
                            else -> ""
                        }
                    }

                    5 -> {
                        when (code3) {
                            // Third digits 4 and 5 give "ca", while 1, 2, 3 and 6 to 8 give "".
                            0 -> "mx"
                            9 -> "ve"
                            4, 5 -> "ca"
                            else -> ""
                        }
                    }
                    6 -> {
                        "ch"
                    }
                    7 -> {
                        when (code3) {
                            0, 1 -> "co"
                            3 -> "uy"
                            5 -> "pe"
                            7 -> "bo"
                            8, 9 -> "ar"
                            else -> ""
                        }
                    }
                    8 -> {
                        when (code3) {
                            0 -> "cl"
                            4 -> "py"
                            6 -> "ec"
                            9 -> "br"
                            else -> ""
                        }
                    }
                    9 -> {
                        when (code3) {
                            0 -> "br"
                            else -> ""
                        }
                    }

                    else -> ""
                }
            }

            // 8, 0 through 8, 3 all give "it" without checking the third digit; 8, 8 and 8, 9 list
            // their third digits out of order, which does not change the matching.
            8 -> {
                check = when (code2) {
                    0, 1, 2, 3 -> "it"
                    4 -> "es"
                    5 -> when (code3) {
                        0 -> "cu"
                        8 -> "sk"
                        9 -> "cz"
                        else -> ""
                    }

                    6 -> when (code3) {
                        0 -> "rs"
                        5 -> "mn"
                        7 -> "kp"
                        8, 9 -> "tr"
                        else -> ""
                    }

                    7 -> "nl"
                    8 -> when (code3) {
                        0 -> "kr"
                        8 -> "sg"
                        3 -> "mm"
                        4 -> "kh"
                        5 -> "th"
                        else -> ""
                    }

                    9 -> when (code3) {
                        0 -> "in"
                        6 -> "pk"
                        9 -> "id"
                        3 -> "vn"
                        4 -> "bd"
                        else -> ""
                    }

                    else -> ""
                }
            }

            // Not every result is a country: 9, 7, 7 gives "issn" and 9, 7, 8 or 9, 7, 9 give
            // "isbn", and these still go through the same name lookup.
            9 -> {
                check = when (code2) {
                    0, 1 -> "at"
                    3 -> "au"
                    4 -> "nz"
                    5 -> {
                        when (code3) {
                            5 -> "my"
                            8 -> "mo"
                            else -> ""
                        }
                    }
                    7 -> {
                        when (code3) {
                            7 -> "issn"
                            8, 9 -> "isbn"
                            else -> ""
                        }
                    }
                    8 -> {
                        when (code3) {
                            0 -> "rr"
                            else -> ""
                        }
                    }
                    else -> ""
                }
            }

            else -> ""
        }
        // The result is always lowercase or empty, so the country_code array has to hold entries
        // in that exact form for indexOf to match.
        return check
    }
}
