package app.history.ui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class CloseDrawerClickListener(private val host: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val drawerLayout = host.binding.drawerLayout
        // 5 is Gravity.RIGHT
        val drawer = drawerLayout.d(5)
            ?: throw IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(5))
        // If no drawer is found, the exception above is thrown first, so resetFilterViews never
        // runs.
        drawerLayout.n(drawer)
        host.resetFilterViews()
    }
}
