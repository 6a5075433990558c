package app.history.ui

import android.view.View
import com.lordevo.barcodescanner.scannerapp.R

class DeleteModeToggleListener(private val host: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Here hasPendingRefresh is the delete-mode flag. True shows deleteModeLayout, sets
        // deleteMode on every row and shows the hide label.
        host.hasPendingRefresh = !host.hasPendingRefresh
        host.binding.deleteModeLayout.setVisibility(if (host.hasPendingRefresh) View.VISIBLE else View.GONE)
        host.adapter.mDatas.forEach {
            (it as HistoryRow).deleteMode = host.hasPendingRefresh
        }
        host.binding.deleteAllText.text = host.getString(if (host.hasPendingRefresh) R.string.hide_delete_mode else R.string.show_delete_mode)
        host.resetFilterViews()
        // A full refresh lets every bound row pick up its new deleteMode.
        host.adapter.notifyDataSetChanged()
    }
}
