/*
 * A list row that wraps one ScanResult and reports view type 1.
 */
package app.history.ui

import model.ScanResult

class HistoryItemRow (var item: ScanResult) : HistoryRow() {

    override fun getViewType(): Int {
        return 1
    }
}
