/*
 * A Robolectric test of WebViewActivity opened from the privacy policy entry in settings: the
 * shadow WebView records each url loaded, and every menu action is checked in turn before the back
 * key closes the page.
 */
package com.lordevo.barcodescanner.scannerapp.ui.web_view

import android.content.Intent
import android.view.KeyEvent
import app.renvonia.SettingsTabTest.Companion.clipboardText
import app.renvonia.SettingsTabTest.Companion.openSettings
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun thePrivacyPageLoadsAndItsMenuSharesCopiesReloadsAndOpensTheLinkOutside() {
        val (main, settings) = openSettings()
        settings.binding.privacyPolicy.performClick()
        // The browser is built from the intent that the settings entry started.
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = shadowOf(browser.binding.webView)
        // The page loads the policy url, and the action bar shows its title.
        assertEquals("https://privacy.example/policy", page.lastLoadedUrl)
        assertEquals("Privacy policy", browser.supportActionBar!!.title)

        shadowOf(browser).clickMenuItem(R.id.menu_share)
        // Share wraps a send intent, carrying the current url as text, in a chooser.
        val shared = shadowOf(browser).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://privacy.example/policy", shared.getStringExtra(Intent.EXTRA_TEXT))

        shadowOf(browser).clickMenuItem(R.id.menu_copy)
        // Copy places the same url on the clipboard and confirms with a toast.
        assertEquals("https://privacy.example/policy", clipboardText(browser))
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        shadowOf(browser).clickMenuItem(R.id.menu_refresh)
        // Refresh reloads the page through a javascript url instead of loading the address again.
        assertEquals("javascript:window.location.reload( true )", page.lastLoadedUrl)

        shadowOf(browser).clickMenuItem(R.id.menu_open_in_browser)
        val outside = shadowOf(browser).nextStartedActivity
        // Open-in-browser passes the url to the system as ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://privacy.example/policy", outside.dataString)

        // the device's back key closes the page
        browser.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Both the down and the up events are sent, as a real key press would send them.
        browser.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The activity is finishing, so back closed it instead of staying on the page.
        assertTrue(browser.isFinishing)
    }
}
