package actions

import android.view.View
import app.renvonia.util.openLink
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Opens the scanned link, in the in-app browser when the settings ask for it. */
class OpenLinkListener(
    private val frag: HistoryItemActionButton,
    private val result: ScanResult
) : (View) -> Unit {
    override fun invoke(view: View) {
        frag.firstScanPending = true
        openLink(result.data, frag.requireContext())
    }
}
