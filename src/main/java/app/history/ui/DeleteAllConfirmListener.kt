package app.history.ui

import android.content.DialogInterface

/**
 * The positive button of the delete-all dialog: deletes every history entry. The list empties
 * through its LiveData.
 */
class DeleteAllConfirmListener(private val host: HistoryFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        host.viewModel.deleteAll()
    }
}
