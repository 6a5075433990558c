/*
 * Builds a mailto intent from the scan result and hands it to HistoryItemActionButton.launch.
 */
package actions

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Opens a mail app with the address, subject and body filled in. */
class SendEmailListener(
    private val frag: HistoryItemActionButton,
    private val result: ScanResult
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null address becomes empty, which gives a bare mailto: URI with no recipient.
        val address = result.contactEmail.orEmpty()
        // The address goes into both the URI and EXTRA_EMAIL, so the app can read either one.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, result.emailSubj)
            .putExtra(Intent.EXTRA_TEXT, result.message)
        frag.launch(mail)
    }
}
