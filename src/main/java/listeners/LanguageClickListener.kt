package listeners

import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity

/** The screen's own accept button: does what the accept menu item does. */
class LanguageClickListener(private val activity: LanguageActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.acceptLanguage()
}
