/*
 * Opens the note dialog from the menu of a scan's result screen and checks its length rule. An
 * empty note or one of 161 characters leaves the dialog open. Exactly 160 characters closes the
 * dialog, shows the note on the result screen and stores it on the scan's row.
 */
package notes

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.renvonia.SettingsTabTest.Companion.scan
import app.renvonia.SettingsTabTest.Companion.showResult
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.TestSupport.await
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateNoteDialogTest {
    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun theNoteOfAScanIsSavedWithOneTo160CharactersAndRefusedEmptyOrLonger() {
        val main = AppStart.launch().get() as MainActivity
        val result = showResult(scan(main, "Parcel 4711"))
        // The result screen's note menu item shows the dialog under the tag CreateNoteDialog.
        shadowOf(result).clickMenuItem(R.id.note)
        TestSupport.idleMain()
        val dialog = result.supportFragmentManager.findFragmentByTag("CreateNoteDialog") as CreateNoteDialog
        val save = dialog.binding.saveAction

        // Both lengths lie just outside the accepted range: 0 and 161 characters.
        for (refused in listOf("", "x".repeat(161))) {
            dialog.binding.noteEditText.setText(refused)
            save.performClick()
            TestSupport.idleMain()
            assertTrue(dialog.isAdded)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the guard against a repeated tap
        }
        // 160 is the longest note that is accepted.
        dialog.binding.noteEditText.setText("x".repeat(160))
        save.performClick()
        TestSupport.idleMain()

        assertEquals(false, dialog.isAdded)
        // The result screen shows the saved note after a "Note: " prefix.
        assertEquals("Note: " + "x".repeat(160), result.binding.noteView.text.toString())
        val dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getHistoryDao()
        // The stored row may be written after the dialog closes, so this polls until the one
        // stored row holds the note.
        TestSupport.waitUntil { dao.observeAll().await().single().note == "x".repeat(160) }
    }
}
