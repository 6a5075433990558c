/*
 * A history row that wraps a ScanResult as a type-0 header.
 */
package app.history.ui

import model.ScanResult

class GroupHeaderItem(var data: ScanResult) : HistoryRow() {
    override fun getViewType(): Int = 0
}
