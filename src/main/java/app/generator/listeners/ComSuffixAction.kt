/*
 * Click handler that adds ".com" to the end of the field's text, unless the text already ends with
 * it.
 */
package app.generator.listeners

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class ComSuffixAction(@JvmField val editText: TextInputEditText) : (View) -> Unit {
    override operator fun invoke(view: View) {
        var url = editText.text.toString()
        val suffix = ".com"
        if (!url.endsWith(suffix)) {
            url += suffix
        }
        editText.setText(url)
        // setText resets the cursor, so this puts it after the last character.
        editText.setSelection(url.length)
    }
}
