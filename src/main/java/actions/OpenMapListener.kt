package actions

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Shows the place on a map app, with a pin at its coordinates. */
class OpenMapListener(
    private val result: ScanResult,
    private val frag: HistoryItemActionButton
) : (View) -> Unit {
    override fun invoke(view: View) {
        val point = "${result.latitude},${result.longitude}"
        frag.launch(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point")))
    }
}
