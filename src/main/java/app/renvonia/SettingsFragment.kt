/*
 * Builds the settings screen and connects each row to its action. setupObservers copies four
 * stored toggles from the AppSettings singleton into their checkboxes. initListeners adds click
 * handlers that open the web, language, rating and search engine screens or share the store link,
 * and it registers change listeners on the six checkboxes. Values are read from AppSettings at
 * call time, so the screen shows what was stored at that moment.
 */
package app.renvonia

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import app.base.BaseBindingFragment
import app.base.DashboardViewModel
import com.lordevo.barcodescanner.scannerapp.databinding.FragmentSettingBinding
import app.searchengine.SearchEngineDialogFragment
import app.settings.AppSettings
import app.util.setOnSafeClickListener
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity
import com.lordevo.barcodescanner.scannerapp.ui.web_view.WebViewActivity
import feedback.RatingDialog

class SettingsFragment : BaseBindingFragment<FragmentSettingBinding, DashboardViewModel>() {

    /**
     * Inflated with no parent and not attached.
     */
    override fun createBinding(): FragmentSettingBinding {
        // With no parent given, the layout's own root view is returned and then bound.
        return FragmentSettingBinding.bind(layoutInflater.inflate(R.layout.fragment_setting, null, false))
    }

    override fun setupObservers() {
        setHasOptionsMenu(true)
        binding.cbHistory.isChecked = AppSettings.getInstance().isSaveHistoryEnabled
        binding.cbAutoCopy.isChecked = AppSettings.getInstance().isAutoCopyClipboard
        binding.cbAutoOpenLink.isChecked = AppSettings.getInstance().isAutoOpenLink
        binding.cbUsingAppBrowser.isChecked = AppSettings.getInstance().isUsingAppBrowser
    }

    /**
     * Adds no items, so the options menu requested in setupObservers gets no entries from this
     * fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun initListeners() {
        binding.privacyPolicy.setOnSafeClickListener {
            startActivity(context?.let {
                WebViewActivity.getIntent(
                    it,
                    getString(R.string.text_privacy_policy),
                    "https://privacy.example/policy"
                )
            })
        }

        binding.share.setOnSafeClickListener {
            context?.apply {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val description = getString(R.string.description_to_share_app)
                // The shared text is the store listing link, and the localized description goes in
                // as the subject.
                val appStoreUrl =
                    "http://play.google.com/store/apps/details?id=com.lordevo.barcodescanner.scannerapp"

                shareIntent.apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, description)
                    putExtra(Intent.EXTRA_TEXT, appStoreUrl)
                }
                // The chooser has an empty title and lets the user pick the sharing app.
                startActivity(Intent.createChooser(shareIntent, ""))
            }
        }

        binding.rateUs.setOnSafeClickListener {
            val ratingUsDialog = RatingDialog()
            ratingUsDialog.show(parentFragmentManager, "RatingUsDialog")
        }

        binding.language.setOnSafeClickListener {
            startActivity(context?.let {
                // LanguageActivity receives show_back as a boolean extra set to true.
                Intent(it, LanguageActivity::class.java).putExtra("show_back", true)
            })
        }

        binding.cbHistory.setOnCheckedChangeListener(HistoryCheckedChangeListener)
        binding.cbAutoCopy.setOnCheckedChangeListener(AutoCopyCheckedChangeListener)
        binding.cbAutoOpenLink.setOnCheckedChangeListener(OpenLinkCheckedChangeListener)
        binding.cbUsingAppBrowser.setOnCheckedChangeListener(UsingAppBrowserCheckedChangeListener)


        // The checked state is set before the listener is attached, so this first assignment fires
        // no change callback. Swapping the two lines would run the listener each time the screen
        // is set up.
        binding.cbBeep.isChecked = AppSettings.getInstance().isRingingEnabled
        binding.cbBeep.setOnCheckedChangeListener(BeepCheckedChangeListener)

        binding.cbVibrate.isChecked = AppSettings.getInstance().isVibrateEnabled
        binding.cbVibrate.setOnCheckedChangeListener(VibrateCheckedChangeListener)

        // Uses the same capitalization as SearchEngineValueUpdater, so a stored "google" shows as
        // "Google".
        binding.btnSearchEngineValue.text =
            AppSettings.getInstance().searchEngine.replaceFirstChar(Char::uppercaseChar)

        binding.btnSearchEngine.setOnSafeClickListener {
            val dialog =
                SearchEngineDialogFragment(SearchEngineSelectListener(this))
            dialog.show(parentFragmentManager, "SearchEngineDialog")
        }
        // Opens the same dialog under the same tag as the row above, but here the callback only
        // rewrites this button's text through SearchEngineValueUpdater.
        binding.btnSearchEngineValue.setOnSafeClickListener {
            val dialog = SearchEngineDialogFragment(SearchEngineValueUpdater(this))
            dialog.show(parentFragmentManager, "SearchEngineDialog")
        }

    }

    companion object {
        /**
         * A compile-time constant of zero, readable as SettingsFragment.defaultIndex without an
         * instance.
         */
        const val defaultIndex = 0

    }
}
