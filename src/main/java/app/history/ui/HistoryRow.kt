package app.history.ui

/**
 * A row of the history list: a date header (view type 0) or a scan result (view type 1).
 */
abstract class HistoryRow {
    /** In delete mode an item row shows its delete button. */
    var deleteMode = false

    abstract fun getViewType(): Int
}
