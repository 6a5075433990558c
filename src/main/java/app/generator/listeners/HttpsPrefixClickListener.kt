package app.generator.listeners

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class HttpsPrefixClickListener(val editText: TextInputEditText) : (View) -> Unit {
    override operator fun invoke(v: View) {
        val current = editText.text.toString()
        var text: String = current
        if (current.indexOf("https://") != 0) {
            text = "https://" + current
        }
        editText.setText(text)
        editText.setSelection(text.length)
    }
}
