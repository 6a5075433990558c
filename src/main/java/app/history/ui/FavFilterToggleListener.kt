package app.history.ui

import android.view.View
import com.lordevo.barcodescanner.scannerapp.R

class FavFilterToggleListener(private val host: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Here isDrawerOpen is the favourites-filter flag. True shows the hide_fav_items label.
        host.isDrawerOpen = !host.isDrawerOpen
        host.binding.favFilterText.text = host.getString(if (host.isDrawerOpen) R.string.hide_fav_items else R.string.show_fav_items)
        host.initViews()
        host.resetFilterViews()
    }
}
