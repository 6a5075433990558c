package actions

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Opens a messaging app with the number and the message filled in. */
class SmsSendListener(
    private val frag: HistoryItemActionButton,
    private val result: ScanResult
) : (View) -> Unit {
    override fun invoke(view: View) {
        val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + result.contactPhone.orEmpty()))
            .putExtra("sms_body", result.message)
        frag.launch(sms)
    }
}
