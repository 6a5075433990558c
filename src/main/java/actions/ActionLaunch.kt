package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import app.renvonia.util.showToast
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton

/**
 * Hands the code to another app. Coming back from it resumes the action buttons, which then
 * offer the rating dialog after the first scan ([HistoryItemActionButton.firstScanPending]).
 * Without an app for the intent, a toast says so.
 */
internal fun HistoryItemActionButton.launch(intent: Intent) {
    try {
        firstScanPending = true
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        firstScanPending = false
        showToast(requireContext(), getString(R.string.no_app))
    }
}
