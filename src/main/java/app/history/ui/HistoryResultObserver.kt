package app.history.ui

import android.view.View
import androidx.lifecycle.Observer
import model.ScanResult
import java.util.Calendar

/**
 * Fills the history list from a query result (newest first): only favourites while the
 * favourites filter (showFavouritesOnly) is on, a date header wherever the calendar day of createdAt
 * changes, and each item row in delete mode while delete mode (isDeleteMode) is on.
 */
class HistoryResultObserver(private val fragment: HistoryFragment) : Observer<List<ScanResult>> {
    override fun onChanged(value: List<ScanResult>) {
        val rows = ArrayList<Any>()
        val calendar = Calendar.getInstance()
        var lastDay = -1
        for (entry in value) {
            if (fragment.showFavouritesOnly && !entry.favorite) continue
            calendar.time = entry.createdAt
            val day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
            if (day != lastDay) {
                rows.add(GroupHeaderItem(entry))
                lastDay = day
            }
            rows.add(HistoryItemRow(entry).also { it.deleteMode = fragment.isDeleteMode })
        }
        // With nothing to list, the page offers to scan instead.
        fragment.binding.btnHistoryScan.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter.mDatas = rows
        fragment.adapter.notifyDataSetChanged()
    }
}
