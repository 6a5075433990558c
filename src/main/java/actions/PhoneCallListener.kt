package actions

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Opens the dialer with the number filled in; the user places the call. */
class PhoneCallListener(
    private val frag: HistoryItemActionButton,
    private val result: ScanResult
) : (View) -> Unit {
    override fun invoke(view: View) {
        frag.launch(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.contactPhone.orEmpty())))
    }
}
