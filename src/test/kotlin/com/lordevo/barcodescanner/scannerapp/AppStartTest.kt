/*
 * Starts the app through AppStart on a fixed 360 by 640 dp screen with native graphics. It prints
 * the texts the screen shows and writes a screenshot. Then it checks that the app rests on
 * MainActivity with four tabs, with the first tab and the first page selected.
 */
package com.lordevo.barcodescanner.scannerapp

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: `mvn -B test -Dtest=AppStartTest`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun startReachesTheScanTabOfTheMainScreen() {
        val screen = AppStart.launch().get()
        val texts = AppStart.shownTexts(screen.window.decorView)
        // Native graphics mode is what lets the decor view draw real pixels into this file.
        val png = AppStart.screenshot(screen, File("target/screenshots/start.png"))
        println("The app rests on ${screen.javaClass.simpleName}, showing: ${texts.joinToString(" | ")}")
        println("Screenshot: ${png.absolutePath}")

        assertEquals(MainActivity::class.java, screen.javaClass)
        val main = screen as MainActivity
        val nav: BottomNavigationView = main.binding.navView
        assertEquals(4, nav.menu.size())
        assertEquals(nav.menu.getItem(0).itemId, nav.selectedItemId)
        // Both the bar's selection and the pager's page are checked, so the two must agree at
        // start.
        assertEquals(0, main.binding.viewPager.currentItem)
    }
}
