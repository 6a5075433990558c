package app.generator.listeners

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class UrlPrefixAction(@JvmField val editText: TextInputEditText) : (View) -> Unit {

    override operator fun invoke(view: View) {
        var url = editText.text.toString()
        if (url.indexOf("http://") == 0) {
            val rest = url.removePrefix("http://")
            val www = "www."
            if (rest.indexOf(www) != 0) {
                url = "http://$www$rest"
            }
        } else if (url.indexOf("https://") == 0) {
            val rest = url.removePrefix("https://")
            val www = "www."
            if (rest.indexOf(www) != 0) {
                url = "https://$www$rest"
            }
        } else if (url.indexOf("www.") != 0) {
            url = "www.$url"
        }
        editText.setText(url)
        // Keeps the cursor at the end after rewriting the text.
        editText.setSelection(url.length)
    }

}
