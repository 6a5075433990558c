/*
 * Wraps a plain-text send of the raw content in a chooser and passes it to
 * HistoryItemActionButton.launch.
 */
package actions

import android.content.Intent
import android.view.View
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Sends the code's content as text to an app the user picks. */
class ShareListener(
    private val result: ScanResult,
    private val frag: HistoryItemActionButton
) : (View) -> Unit {
    override fun invoke(view: View) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, result.raw)
        // The chooser shows the app picker every time, even when the user has set a default app
        // for sharing text.
        frag.launch(Intent.createChooser(send, frag.getString(R.string.action_share)))
    }
}
