package app.history.ui

import androidx.lifecycle.viewModelScope
import app.adapter.BaseRecyclerAdapter
import model.ScanResult
import app.renvonia.viewmodel.QrCodeViewModel
import kotlinx.coroutines.launch

class HistoryItemDeleteListener(private val host: HistoryFragment) : BaseRecyclerAdapter.OnItemDeleteListener {
    override fun onItemDelete(data: ScanResult) {
        // Throws ClassCastException unless the fragment's viewModel is a QrCodeViewModel.
        val viewModel = host.viewModel as QrCodeViewModel
        viewModel.viewModelScope.launch {
            viewModel.onDelete(data)
        }
        // This runs right after launch, without waiting for onDelete to complete.
        host.adapter.notifyDataSetChanged()
    }
}
