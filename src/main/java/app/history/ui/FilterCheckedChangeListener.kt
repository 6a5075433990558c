package app.history.ui

import android.widget.CompoundButton
import com.lordevo.barcodescanner.scannerapp.R

/**
 * The type check boxes of the drawer: adds the box's type to the selected filters or removes it,
 * then queries the history again. The types are the values stored in ScanResult.type.
 */
class FilterCheckedChangeListener(private val host: HistoryFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val type = when (button.id) {
            R.id.drawerContact -> "contact"
            R.id.drawerEmail -> "email"
            R.id.drawerEvent -> "event"
            R.id.drawerMap -> "geo"
            R.id.drawerPhone -> "phone"
            R.id.drawerProduct -> "product"
            R.id.drawerSms -> "sms"
            R.id.drawerText -> "text"
            R.id.drawerWeb -> "url"
            R.id.drawerWifi -> "wifi"
            else -> return
        }
        if (isChecked) {
            host.selectedFilters.add(type)
        } else {
            host.selectedFilters.remove(type)
        }
        host.initViews()
    }
}
