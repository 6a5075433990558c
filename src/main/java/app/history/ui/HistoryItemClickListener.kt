/*
 * Opens the detail screen for a tapped scan row. Taps on header rows and taps made before the
 * adapter exists are ignored.
 */
package app.history.ui

import android.content.Intent
import android.view.View
import app.adapter.BaseRecyclerAdapter
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity

class HistoryItemClickListener(private val host: HistoryFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // isAdapterInitialized is checked first, so the adapter property isn't read before it is
        // set. Rows of view type 0 are headers and have no detail screen.
        if (host.isAdapterInitialized && (host.adapter.mDatas[position] as HistoryRow).getViewType() != 0) {
            // Assumes every row with a nonzero view type is a HistoryItemRow.
            val selectedItem = host.adapter.mDatas[position] as HistoryItemRow
            val qrDetailForwardIntent = Intent(
                host.requireContext(),
                HistoryItemDetailActivity::class.java
            )
            // The detail activity reads the ScanResult from the "data" extra.
            qrDetailForwardIntent.putExtra(
                "data",
                selectedItem.item
            )
            host.startActivity(qrDetailForwardIntent)
        }
    }
}
