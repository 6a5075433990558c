/*
 * Opens the fragment's drawer from its right edge, then resets the filter views.
 */
package app.history.ui

import android.view.Gravity
import android.view.View

class OpenDrawerClickListener(private val host: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val drawerLayout = host.binding.drawerLayout
        // 5 is Gravity.RIGHT
        drawerLayout.openDrawer(Gravity.RIGHT)
        host.resetFilterViews()
    }
}
