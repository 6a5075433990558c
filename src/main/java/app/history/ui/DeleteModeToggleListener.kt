package app.history.ui

import android.view.View
import com.lordevo.barcodescanner.scannerapp.R

class DeleteModeToggleListener(private val host: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Here isDeleteMode is the delete-mode flag. True shows deleteModeLayout, sets
        // deleteMode on every row and shows the hide label.
        host.isDeleteMode = !host.isDeleteMode
        host.binding.deleteModeLayout.setVisibility(if (host.isDeleteMode) View.VISIBLE else View.GONE)
        host.adapter.mDatas.forEach {
            (it as HistoryRow).deleteMode = host.isDeleteMode
        }
        host.binding.deleteAllText.text = host.getString(if (host.isDeleteMode) R.string.hide_delete_mode else R.string.show_delete_mode)
        host.resetFilterViews()
        // A full refresh lets every bound row pick up its new deleteMode.
        host.adapter.notifyDataSetChanged()
    }
}
