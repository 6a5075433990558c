package app.searchengine

import android.app.Dialog
import android.os.Bundle
import app.base.BaseBindingDialogFragment
import app.settings.AppSettings
import app.util.setOnSafeClickListener
import com.lordevo.barcodescanner.scannerapp.databinding.DialogSearchEngineBinding

/**
 * Lets the user pick the search engine the result screen searches with. The current one is
 * checked; a tap on any engine stores its key under "setting_search_engine", hands the key to
 * [callback] and closes the dialog. The keys are those of HistoryItemActionButton.searchEngines.
 */
class SearchEngineDialogFragment(
    private val callback: (String) -> Unit = {}
) : BaseBindingDialogFragment<DialogSearchEngineBinding>() {

    override fun createBinding(): DialogSearchEngineBinding =
        DialogSearchEngineBinding.inflate(layoutInflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Back and outside taps close it without a choice.
            isCancelable = true
        }
    }

    override fun initViews() {
        val engines = mapOf(
            "google" to binding.rbGoogle,
            "bing" to binding.rbBing,
            "baidu" to binding.rbBaidu,
            "yahoo" to binding.rbYahoo,
            "yandex" to binding.rbYandex,
            "ask" to binding.rbAsk
        )
        engines[AppSettings.getInstance().searchEngine]?.isChecked = true
        engines.forEach { (key, button) ->
            button.setOnSafeClickListener {
                AppSettings.preferences.edit().putString("setting_search_engine", key).apply()
                callback(key)
                dismiss()
            }
        }
    }
}
