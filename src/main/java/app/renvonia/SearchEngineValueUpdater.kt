package app.renvonia

import com.lordevo.barcodescanner.scannerapp.databinding.FragmentSettingBinding

/** Shows the chosen search engine name with its first letter in upper case. */
class SearchEngineValueUpdater(private val settings: SettingsFragment) :
    (String) -> Unit {
    /**
     * Casts the fragment's binding; "bing" becomes "Bing", empty input stays empty.
     */
    override fun invoke(s: String) {
        (settings.binding as FragmentSettingBinding).btnSearchEngineValue.text =
            s.replaceFirstChar(Char::uppercaseChar)
    }
}
