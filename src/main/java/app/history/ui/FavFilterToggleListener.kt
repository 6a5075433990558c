package app.history.ui

import android.view.View
import com.lordevo.barcodescanner.scannerapp.R

class FavFilterToggleListener(private val host: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Here showFavouritesOnly is the favourites-filter flag. True shows the hide_fav_items label.
        host.showFavouritesOnly = !host.showFavouritesOnly
        host.binding.favFilterText.text = host.getString(if (host.showFavouritesOnly) R.string.hide_fav_items else R.string.show_fav_items)
        host.initViews()
        host.resetFilterViews()
    }
}
