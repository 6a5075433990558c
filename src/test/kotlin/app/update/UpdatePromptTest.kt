/*
 * Sets remote config's app_update through its defaults, starts the app, and checks that
 * UpdateAppDialog appears only on a screen other than the main one, and only for a forced update
 * to a version code above the installed one. It also checks that the dialog's OK button sends a
 * view intent to the store page. openTextForm reaches the other screen by driving the real bottom
 * navigation and button. prompt finds the dialog by its fragment tag and gives null when none was
 * added.
 */
package app.update

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.renvonia.util.parsePair
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The forced update prompt, which remote config's app_update ("label:versionCode,label:type") asks for.
 * Dismissing a forced prompt ends the process, so these tests leave it open.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @After
    fun close() = TestSupport.resetDatabase()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun prompt(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("UpdateAppDialog") as DialogFragment?

    /** From the started app's main screen, the Create tab's Text button opens the text form. */
    private fun openTextForm(main: MainActivity): ActivityController<QrCodeGeneratorForm> {
        // Switching the tab and then idling lets the Create page's fragment build its view before
        // its button is clicked.
        main.binding.navView.selectedItemId = R.id.generate
        idle()
        main.fragments[1].requireView().findViewById<View>(R.id.text_btn).performClick()
        // Robolectric only records the click's intent, so the form is built from that same intent
        // to start as the app asked.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(QrCodeGeneratorForm::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(QrCodeGeneratorForm::class.java, opened).setup()
    }

    @Test
    fun aForcedUpdateToANewerVersionIsPromptedOnOtherScreensAndItsButtonOpensTheStore() {
        RunningApp.remoteConfig("app_update" to "version:18,type:force")
        val main = AppStart.launch().get() as MainActivity
        // not on the main screen
        assertNull(prompt(main))

        val form = openTextForm(main).get()
        // Idling drains queued main-thread work before the dialog is looked up.
        idle()

        val dialog = prompt(form)!!.dialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.update_ok).performClick()
        val store = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.lordevo.barcodescanner.scannerapp"), store.data)
    }

    @Test
    fun aValueWithColonsOfItsOwnIsReadWhole() {
        // Each pair splits at its first colon only, so the second value keeps its own colons. code
        // takes 18 from the first pair, and updateType takes the whole rest of the second.
        val config = "version:18,patch:https://example.com/app".parsePair()!!
        assertEquals(18, config.code)
        assertEquals("https://example.com/app", config.updateType)
    }

    @Test
    fun noPromptForTheInstalledVersionOrForAnUpdateThatIsNotForced() {
        // 17 matches the installed version, so there is nothing newer to update to.
        RunningApp.remoteConfig("app_update" to "version:17,type:force")
        val main = AppStart.launch().get() as MainActivity
        val form = openTextForm(main)
        idle()
        assertNull(prompt(form.get()))

        RunningApp.remoteConfig("app_update" to "version:18,type:optional")
        // Pausing and resuming makes the form check the new config again without rebuilding it.
        form.pause().resume()
        idle()
        assertNull(prompt(form.get()))
    }
}
