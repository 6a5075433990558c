package listeners

import android.view.View
import app.renvonia.util.openLink
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity

/** The link shown on the scan result screen: opens it. */
class UrlClickListener(private val activity: HistoryItemDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val result = activity.scanResult ?: return
        openLink(result.data, activity)
    }
}
