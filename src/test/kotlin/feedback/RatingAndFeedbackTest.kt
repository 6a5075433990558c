/*
 * Drives the settings tab's rate-us flow: rate() opens the rating dialog and sets its stars, and
 * each test taps the dialog's button and checks where that leads. Four or more stars open the
 * app's store listing, then the web listing if the store link cannot open, then a toast if neither
 * can. Two stars open the feedback dialog, which mails a non-empty note through a chooser. The
 * tests call later() between two taps on one view, because the click listener drops a quick
 * repeated tap.
 */
package feedback

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Looper
import app.renvonia.SettingsTabTest.Companion.openSettings
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingAndFeedbackTest {
    @After
    fun close() = TestSupport.resetDatabase()

    /**
     * The shown fragment with [tag]; null once it is dismissed or before its transaction has run.
     */
    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    /** The settings tab's "rate us", with [stars] given; returns the rating dialog. */
    private fun rate(main: MainActivity, stars: Float): RatingDialog {
        (main.fragments[3] as app.renvonia.SettingsFragment).binding.rateUs.performClick()
        // Runs the pending fragment transaction, so the dialog can then be found by its tag.
        TestSupport.idleMain()
        val rating = main.dialog("RatingUsDialog") as RatingDialog
        // Setting the bar is enough to change the dialog: the tests read the title, its icon and
        // the button text right after, with no tap.
        rating.binding.ratingBar.rating = stars
        return rating
    }

    /** Past the click listener's guard against a repeated tap. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun belowFourStarsTheRatingLeadsToFeedbackAndFromFourToTheStoreListing() {
        val (main, _) = openSettings()
        val rating = rate(main, 5f)
        var dismissals = 0
        // Counts calls to the dialog's dismiss callback; the store tap must make exactly one.
        rating.onDismissCallback = { dismissals++ }
        assertEquals(main.getString(R.string.text_rate_title_smile), rating.binding.title.text.toString())
        assertEquals(R.drawable.ic_smile_2, shadowOf(rating.binding.title.compoundDrawables[1]).createdFromResId)
        assertEquals(main.getString(R.string.text_rate_on_gg), rating.binding.ratingButton.text.toString())
        rating.binding.ratingButton.performClick()
        TestSupport.idleMain()
        // Activities are not checked here, so the market link resolves and is started as it is.
        assertEquals("market://details?id=com.lordevo.barcodescanner.scannerapp", shadowOf(main).nextStartedActivity.dataString)
        assertNull(main.dialog("RatingUsDialog"))
        assertEquals(1, dismissals)

        // rateUs was already tapped in rate(); without this wait the second tap would be dropped.
        later()
        val low = rate(main, 2f)
        assertEquals(main.getString(R.string.text_rate_title_cry), low.binding.title.text.toString())
        assertEquals(R.drawable.ic_cry, shadowOf(low.binding.title.compoundDrawables[1]).createdFromResId)
        low.binding.ratingButton.performClick()
        TestSupport.idleMain()
        assertTrue(main.dialog("FeedbackDialog") is FeedbackDialog)
        assertNull(main.dialog("RatingUsDialog"))
        // The feedback path starts no activity of its own.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun withNoStoreAppTheListingOpensOnTheWebAndWithNoBrowserEitherAToastSaysSo() {
        val (main, _) = openSettings()
        // From here, starting an intent that no installed activity handles throws, so the market
        // link fails and the web link is tried next.
        shadowOf(main.application).checkActivities(true) // only what is installed opens
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.lordevo.barcodescanner.scannerapp"))
        // Only the web listing has an activity that can open it.
        shadowOf(main.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "a.browser"; name = "a.browser.Main" }
        })

        rate(main, 4f).binding.ratingButton.performClick()
        assertEquals(web.dataString, shadowOf(main).nextStartedActivity.dataString)

        // With the browser gone, neither link resolves, so the toast is all that is left.
        shadowOf(main.packageManager).removeResolveInfosForIntent(web, "a.browser")
        later()
        rate(main, 4f).binding.ratingButton.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.no_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFeedbackIsMailedToTheAppWithTheDeviceDetailsAndAnEmptyOneIsNot() {
        val (main, _) = openSettings()
        rate(main, 2f).binding.ratingButton.performClick()
        TestSupport.idleMain()
        val feedback = main.dialog("FeedbackDialog") as FeedbackDialog

        // With the note empty, the tap neither sends anything nor closes the dialog.
        feedback.binding.saveAction.performClick()
        TestSupport.idleMain()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(feedback.isAdded)

        later()
        feedback.binding.noteEditText.setText("The scanner misses small codes")
        feedback.binding.saveAction.performClick()
        TestSupport.idleMain()
        // The mail is sent through a chooser, and the mail intent itself is the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@example.com", mail.dataString)
        assertEquals(main.getString(R.string.rating_subject_email), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("The scanner misses small codes"))
        // After the note, the body adds the device model, the SDK level and the language.
        assertTrue(body, body.contains("Device: ${Build.MODEL}") && body.contains("Android SDK: ${Build.VERSION.SDK_INT}"))
        assertTrue(body, body.contains("Language: en"))
        assertNull(main.dialog("FeedbackDialog"))
    }
}
