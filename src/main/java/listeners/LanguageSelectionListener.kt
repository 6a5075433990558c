/*
 * Maps the checked radio button to a two-letter language code and stores it in the activity's
 * selectedLanguage field.
 */
package listeners

import android.widget.RadioGroup
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity

/** Keeps the language of the checked button as the screen's choice. */
class LanguageSelectionListener(private val activity: LanguageActivity) : RadioGroup.OnCheckedChangeListener {
    /**
     * An id that is not listed, including the -1 that RadioGroup reports when the check is
     * cleared, leaves the previous choice unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.selectedLanguage = when (checkedId) {
            R.id.rb_language_arabic -> "ar"
            R.id.rb_language_germany -> "de"
            R.id.rb_language_en -> "en"
            R.id.rb_language_spanish -> "es"
            R.id.rb_language_french -> "fr"
            R.id.rb_language_india -> "hi"
            R.id.rb_language_indo -> "in"
            R.id.rb_language_japan -> "ja"
            R.id.rb_language_korea -> "ko"
            R.id.rb_language_portugal -> "pt"
            R.id.rb_language_turkey -> "tr"
            else -> activity.selectedLanguage
        }
    }
}
