package app.renvonia

import android.widget.CompoundButton
import app.settings.AppSettings

/*
 * The settings tab's check boxes: each stores its box's state under the key AppSettings reads it
 * from, when the user ticks or clears the box.
 */

private fun storeSetting(key: String, isChecked: Boolean) {
    AppSettings.preferences.edit().putBoolean(key, isChecked).apply()
}

object HistoryCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        storeSetting("setting_is_save_history", isChecked)
}

object AutoCopyCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        storeSetting("setting_auto_copy_clipboard", isChecked)
}

object OpenLinkCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        storeSetting("setting_auto_open_link", isChecked)
}

object UsingAppBrowserCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        storeSetting("setting_using_app_browser", isChecked)
}

object BeepCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        storeSetting("setting_is_ringing", isChecked)
}

object VibrateCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        storeSetting("setting_is_vibrate", isChecked)
}
