/*
 * Shows or hides four suggestion chips each time the watched text changes, so each chip is offered
 * only while its part is missing from the text. All the work happens in onTextChanged, which runs
 * on every edit and sets every chip's visibility each time. The chips are held as fields and are
 * only read here, never replaced. The other two TextWatcher callbacks do nothing.
 */
package app.generator.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.chip.Chip

class UrlChipWatcher(
    @JvmField val httpChip: Chip,
    @JvmField val httpsChip: Chip,
    @JvmField val comChip: Chip,
    @JvmField val wwwChip: Chip
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(source: CharSequence, start: Int, before: Int, count: Int) {
        val text = source.toString()
        if (text.indexOf("http://") == 0) {
            httpChip.visibility = View.GONE
            httpsChip.visibility = View.GONE
        } else if (text.indexOf("https://") == 0) {
            httpChip.visibility = View.GONE
            httpsChip.visibility = View.GONE
        } else {
            httpChip.visibility = View.VISIBLE
            httpsChip.visibility = View.VISIBLE
        }

        if (text.endsWith(".com")) {
            comChip.visibility = View.GONE
        } else {
            comChip.visibility = View.VISIBLE
        }

        if (text
                .removePrefix("http://")
                .removePrefix("https://")
                .indexOf("www") == 0
        ) {
            wwwChip.visibility = View.GONE
        } else {
            wwwChip.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
