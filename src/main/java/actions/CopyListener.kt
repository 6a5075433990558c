/*
 * Copies the scan's raw text to the system clipboard, then confirms with a toast.
 */
package actions

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import app.renvonia.util.showToast
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Puts the code's content, as scanned or created, on the clipboard. */
class CopyListener(
    private val result: ScanResult,
    private val frag: HistoryItemActionButton
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = frag.requireContext()
        // If the service lookup returns null, nothing is copied, but the toast below still shows.
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        // "copy" is only the clip's label. The content is result.raw, as scanned, not the parsed
        // data field.
        clipboard?.setPrimaryClip(ClipData.newPlainText("copy", result.raw))
        showToast(context, frag.getString(R.string.copied_to_clipboard))
    }
}
