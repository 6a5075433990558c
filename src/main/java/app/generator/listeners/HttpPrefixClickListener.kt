package app.generator.listeners

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class HttpPrefixClickListener(val editText: TextInputEditText) : (View) -> Unit {
    override operator fun invoke(v: View) {
        val current = editText.text.toString()
        var text: String = current
        if (current.indexOf("http://") != 0) {
            text = "http://" + current
        }
        editText.setText(text)
        editText.setSelection(text.length)
    }
}
