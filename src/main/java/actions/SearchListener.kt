package actions

import android.net.Uri
import android.view.View
import app.renvonia.util.openLink
import app.settings.AppSettings
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Looks the text or product code up with the search engine chosen in the settings. */
class SearchListener(
    private val frag: HistoryItemActionButton,
    private val result: ScanResult
) : (View) -> Unit {
    override fun invoke(view: View) {
        val engine = frag.searchEngines[AppSettings.getInstance().searchEngine]
            ?: frag.searchEngines.getValue("google")
        frag.firstScanPending = true
        openLink(engine + Uri.encode(result.raw), frag.requireContext())
    }
}
