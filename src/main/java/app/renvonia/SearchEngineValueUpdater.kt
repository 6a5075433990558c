package app.renvonia

/** Shows the chosen search engine name with its first letter in upper case. */
class SearchEngineValueUpdater(private val settings: SettingsFragment) :
    (String) -> Unit {
    /**
     * "bing" becomes "Bing", empty input stays empty.
     */
    override fun invoke(s: String) {
        settings.binding.btnSearchEngineValue.text =
            s.replaceFirstChar(Char::uppercaseChar)
    }
}
