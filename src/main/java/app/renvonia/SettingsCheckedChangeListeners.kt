package app.renvonia

import android.widget.CompoundButton
import app.settings.AppSettings

/**
 * A settings check box: stores the box's state under the key AppSettings reads it from, when the
 * user ticks or clears the box.
 */
open class SettingCheckedChangeListener(private val key: String) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AppSettings.preferences.edit().putBoolean(key, isChecked).apply()
    }
}

object HistoryCheckedChangeListener : SettingCheckedChangeListener("setting_is_save_history")

object AutoCopyCheckedChangeListener : SettingCheckedChangeListener("setting_auto_copy_clipboard")

object OpenLinkCheckedChangeListener : SettingCheckedChangeListener("setting_auto_open_link")

object UsingAppBrowserCheckedChangeListener : SettingCheckedChangeListener("setting_using_app_browser")

object BeepCheckedChangeListener : SettingCheckedChangeListener("setting_is_ringing")

object VibrateCheckedChangeListener : SettingCheckedChangeListener("setting_is_vibrate")
