package listeners

import android.view.Menu
import android.widget.CheckBox
import android.widget.CompoundButton
import app.renvonia.util.showToast
import app.settings.AppSettings
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity

/**
 * The favourite box in the scan result screen's menu (item 1): stores the mark on the entry. An
 * entry that is not kept (history saving off, never stored) can't hold it, as with the note: the
 * box is unchecked again and a notice says why.
 */
class CheckedChangeListener(
    private val activity: HistoryItemDetailActivity,
    private val menu: Menu
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val result = activity.scanResult ?: return
        if (!AppSettings.secondaryInstance.isSaveHistoryEnabled() && result.id == null) {
            if (isChecked) {
                showToast(activity, activity.getString(R.string.notice_using_enable_save_history))
                (menu.getItem(1).actionView as CheckBox).isChecked = false
            }
            return
        }
        result.favorite = isChecked
        activity.historyViewModel.onUpdate(result)
    }
}
