/*
 * Fragment that shows the action buttons for one scan result opened from the history detail
 * screen. In setupObservers it reads the ScanResult extra "data" from the hosting
 * HistoryItemDetailActivity's intent. It then makes share and copy visible and shows at most one
 * more button, chosen by the result's type string. Finally it attaches a click listener to each
 * button that is not GONE. Separately, onResume shows a rating dialog once, but only if the stored
 * first-scan flag is still true and firstScanPending has been set by the code that owns this
 * fragment.
 */
package com.lordevo.barcodescanner.scannerapp.ui.history.detail

import android.os.Build
import android.view.View
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import actions.AddContactListener
import actions.AddEventListener
import actions.ConnectListener
import actions.CopyListener
import actions.OpenLinkListener
import actions.OpenMapListener
import actions.PhoneCallListener
import actions.SearchListener
import actions.SendEmailListener
import actions.ShareListener
import actions.SmsSendListener
import app.base.BaseBindingFragment
import com.lordevo.barcodescanner.scannerapp.databinding.ItemHistoryActionBtnBinding
import app.util.setOnSafeClickListener
import feedback.RatingDialog
import model.ScanResult
import app.settings.AppSettings
import app.renvonia.viewmodel.QrCodeViewModel

class HistoryItemActionButton : BaseBindingFragment<ItemHistoryActionBtnBinding, QrCodeViewModel>() {

    /**
     * Set in setupObservers from the activity intent; if the extra is absent it stays null, and
     * then no button gets a click listener.
     */
    var scanResult: ScanResult? = null

    // While set, the rating dialog is shown once on resume if this is still the first scan.
    var firstScanPending: Boolean = false

    /* ---------------------------------------------------------------------
     * Lifecycle
     * ------------------------------------------------------------------- */

    override fun onResume() {
        super.onResume()


        // A missing key reads as true, so a fresh install counts as a first scan. Both the stored
        // flag and firstScanPending are cleared before the dialog is shown, so a later resume does
        // not show it again.
        val isFirstScan = AppSettings.preferences.getBoolean("is_first_scan", true)
        if (isFirstScan && firstScanPending) {
            AppSettings.preferences.edit {
                putBoolean("is_first_scan", false)
            }
            firstScanPending = false

            // Using childFragmentManager ties the dialog to this fragment rather than to the
            // activity.
            RatingDialog().show(childFragmentManager, "RatingUsDialog")
        }
    }

    override fun createBinding(): ItemHistoryActionBtnBinding =
        ItemHistoryActionBtnBinding.inflate(layoutInflater)

    override fun setupObservers() {
        // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU); older versions
        // use the untyped overload. The cast throws if this fragment is hosted by any other
        // activity.
        scanResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (requireActivity() as HistoryItemDetailActivity).intent?.getParcelableExtra("data", ScanResult::class.java)
        } else (requireActivity() as HistoryItemDetailActivity).intent?.getParcelableExtra("data")

        // Passing this as the owner scopes the view model to this fragment, not to the activity.
        viewModel = ViewModelProvider(this)[QrCodeViewModel::class.java]


        binding.apply {
            shareBtn.visibility = View.VISIBLE
            copyBtn.visibility = View.VISIBLE

            // A null type shows no extra button, and an unrecognised string hits the empty else
            // branch. For example, type "url" makes only openLinkBtn visible besides share and
            // copy.
            val type = scanResult?.type

            type?.let {
                when (it) {
                    "text" -> binding.searchBtn.visibility = View.VISIBLE
                    "product" -> binding.searchBtn.visibility = View.VISIBLE
                    "url" -> binding.openLinkBtn.visibility = View.VISIBLE
                    "phone" -> binding.phoneCallBtn.visibility = View.VISIBLE
                    "sms" -> binding.smsSendBtn.visibility = View.VISIBLE
                    "wifi" -> binding.connectBtn.visibility = View.VISIBLE
                    "email" -> binding.sendEmailBtn.visibility = View.VISIBLE
                    "event" -> binding.addEventBtn.visibility = View.VISIBLE
                    "contact" -> binding.addContactBtn.visibility = View.VISIBLE
                    "geo" -> binding.openMapBtn.visibility = View.VISIBLE
                    else -> {}
                }
            }
        }

        scanResult?.also { result ->

            binding.apply {
                // isGone is true only for View.GONE, so these checks depend on the visibility set
                // above and on the layout defaults. Because this block runs after the type switch,
                // for type "wifi" connectBtn receives its listener here.
                if (!copyBtn.isGone) {
                    copyBtn.setOnSafeClickListener(CopyListener(result, this@HistoryItemActionButton))
                }

                if (!searchBtn.isGone) {
                    searchBtn.setOnSafeClickListener(SearchListener(this@HistoryItemActionButton, result))
                }

                if (!connectBtn.isGone) {
                    // Unlike the other listeners, ConnectListener is given only the fragment and
                    // not the scan result.
                    connectBtn.setOnSafeClickListener(ConnectListener(this@HistoryItemActionButton))
                }

                if (!shareBtn.isGone) {
                    shareBtn.setOnSafeClickListener(ShareListener(result, this@HistoryItemActionButton))
                }

                if (!addContactBtn.isGone) {
                    addContactBtn.setOnSafeClickListener(
                        AddContactListener(result, this@HistoryItemActionButton)
                    )
                }

                if (!sendEmailBtn.isGone) {
                    sendEmailBtn.setOnSafeClickListener(SendEmailListener(this@HistoryItemActionButton, result))
                }

                if (!addEventBtn.isGone) {
                    addEventBtn.setOnSafeClickListener(AddEventListener(this@HistoryItemActionButton, result))
                }

                if (!openMapBtn.isGone) {
                    openMapBtn.setOnSafeClickListener(OpenMapListener(result, this@HistoryItemActionButton))
                }

                if (!phoneCallBtn.isGone) {
                    phoneCallBtn.setOnSafeClickListener(PhoneCallListener(this@HistoryItemActionButton, result))
                }

                if (!smsSendBtn.isGone) {
                    smsSendBtn.setOnSafeClickListener(SmsSendListener(this@HistoryItemActionButton, result))
                }

                if (!openLinkBtn.isGone) {
                    // Each listener is built with the non-null result captured by also, so no
                    // listener sees a null scan result.
                    openLinkBtn.setOnSafeClickListener(OpenLinkListener(this@HistoryItemActionButton, result))
                }

            }
        }
    }

    /* ---------------------------------------------------------------------
     * Search engine URLs
     * ------------------------------------------------------------------- */
    val searchEngines = mapOf(
        "google" to "https://www.google.com/search?q=",
        "bing" to "https://www.bing.com/search?q=",
        "baidu" to "https://www.baidu.com/s?wd=",
        "yahoo" to "https://search.yahoo.com/search?p=",
        "yandex" to "https://yandex.com/search/?text=",
        "ask" to "https://www.ask.com/web?q="
    )
}
