/*
 * Handles taps on the bottom navigation menu. A tap on the item already selected runs the host's
 * reselect callback. Any other known item moves the main activity's view pager to its page and
 * checks the matching menu entry. The activity is reached through the host's select callback,
 * which must be an ActivityNavListener owned by a MainActivity, or the cast throws.
 */
package app.nav

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import feedback.RatingDialog
import app.settings.AppSettings
import app.renvonia.CameraFragment
import callbacks.ActivityNavListener

class NavItemListener(val host: NavBar): MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Reselection consumes the event by returning true, so the page switch below is skipped.
        if (host.reselectCallback != null && item.itemId == host.selectedItemId) {
            host.reselectCallback!!.invoke()
            return true
        }
        val callback = host.selectCallback
        // Without a select callback nothing is switched and false is returned.
        if (callback != null) {
            val activity = (callback as ActivityNavListener).owner as MainActivity
            with(activity) {
                // A handled item ends in "return false" below; an unknown item returns true here
                when (item.itemId) {
                    R.id.camera -> {
                        // Each page index equals its menu index, so the checked entry matches the
                        // page shown.
                        binding.viewPager.setCurrentItem(0)
                        binding.bottomNav.menu.getItem(0).setChecked(true)
                        (fragments[0] as CameraFragment)
                    }
                    R.id.generate->{
                        binding.viewPager.setCurrentItem(1)
                        binding.bottomNav.menu.getItem(1).setChecked(true)
                        (fragments[0] as CameraFragment)

                    }
                    R.id.history-> {
                        val preferences = AppSettings.preferences
                        // The flag defaults to true, so the rating dialog appears only on the
                        // first history tap. apply saves the cleared flag in the background.
                        if (preferences.getBoolean("first_click_history", true)) {
                            val editor = preferences.edit()
                            editor.putBoolean("first_click_history", false)
                            editor.apply()
                            RatingDialog().show(supportFragmentManager, "RatingUsDialog")
                        }

                        binding.viewPager.setCurrentItem(2)
                        binding.bottomNav.menu.getItem(2).setChecked(true)
                        (fragments[0] as CameraFragment)
                    }
                    R.id.setting -> {
                        binding.viewPager.setCurrentItem(3)
                        binding.bottomNav.menu.getItem(3).setChecked(true)
                        (fragments[0] as CameraFragment)
                    }
                    else -> null
                } ?: return true
            }
        }

        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
