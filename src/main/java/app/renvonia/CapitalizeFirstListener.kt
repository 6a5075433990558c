package app.renvonia

/**
 * Shows a string in the settings UI with its first character upper-cased.
 */
class CapitalizeFirstListener(private val fragment: SettingFragment) : (String) -> Unit {

    /**
     * @param text text to show
     */
    override fun invoke(text: String) {
        val textView = fragment.getBinding().valueText
        var value = text
        // Skips empty text, where value[0] would throw; "wifi" becomes "Wifi".
        if (value.isNotEmpty()) {
            value = Character.toUpperCase(value[0]) + value.substring(1)
        }
        textView.text = value
    }
}
