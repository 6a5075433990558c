package app.history.ui

import android.view.View

/**
 * The filter FAB: expands the filter menu (type filter, delete mode, favourites, with their
 * labels), or collapses it when it is expanded.
 */
class FilterFabClickListener(private val host: HistoryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = host.binding
        if (binding.fabFilter.isExtended) {
            host.resetFilterViews()
        } else {
            binding.fabFilter.extend()
            binding.filterType.show()
            binding.deleteAll.show()
            binding.favFilter.show()
            binding.filterTypeText.visibility = View.VISIBLE
            binding.favFilterText.visibility = View.VISIBLE
            binding.deleteAllText.visibility = View.VISIBLE
        }
    }
}
