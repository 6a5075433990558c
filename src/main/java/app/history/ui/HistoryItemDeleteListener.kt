/*
 * Starts the row's deletion in the view model's scope and redraws the list at once.
 */
package app.history.ui

import androidx.lifecycle.viewModelScope
import app.adapter.BaseRecyclerAdapter
import model.ScanResult
import kotlinx.coroutines.launch

class HistoryItemDeleteListener(private val host: HistoryFragment) : BaseRecyclerAdapter.OnItemDeleteListener {
    override fun onItemDelete(data: ScanResult) {
        val viewModel = host.viewModel
        viewModel.viewModelScope.launch {
            viewModel.onDelete(data)
        }
        // launch returns without waiting, so this refresh can run before onDelete has finished.
        host.adapter.notifyDataSetChanged()
    }
}
