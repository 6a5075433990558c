/*
 * Launches the app, writes scan rows straight through the Room DAO, switches to the History tab
 * and asserts on the rendered list. It reads each row's header title or content text in child
 * order. Native graphics and a fixed 360x640 dp xhdpi screen give real layout sizes, so isShown
 * checks and drawer sliding behave as laid out on a device. Dates are built from Robolectric's own
 * clock, so the Today and Yesterday headers match what the app computes. Clicks go through tap,
 * which lets animations settle on both sides of the click, and list checks poll until the database
 * changes reach the adapter.
 */
package app.history.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.lordevo.barcodescanner.scannerapp.AppStart
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemDetailActivity
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import model.ScanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystem
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The history tab of the started app, on rows stored through the app's database. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryTabTest {
    private lateinit var main: MainActivity
    /**
     * These are getters rather than stored values because main is assigned only in openHistory;
     * reading them before that would throw on the uninitialised lateinit.
     */
    private val tab get() = main.historyFragment
    private val views get() = tab.binding

    /** "Now" as Android's date classes see it under Robolectric (its clock, not the host's). */
    private val now = ShadowSystem.currentTimeMillis()
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    @After
    fun close() = TestSupport.resetDatabase()

    /** Starts the app, stores [rows] (oldest first) and taps the History tab of the bottom navigation. */
    private fun openHistory(vararg rows: ScanResult) {
        main = AppStart.launch().get() as MainActivity
        val dao = AppDatabase.getDatabase(main).getHistoryDao()
        // runBlocking waits for each suspend insert, so every row exists before the tab opens.
        // Rows with equal dates, as saved() gives by default, still list the last inserted first,
        // as the search test expects (cherry, banana, apple pie).
        runBlocking { rows.forEach { dao.insert(it) } }
        // Clicking the navigation item's view goes through the same listener as a user's tap.
        main.binding.navView.findViewById<View>(R.id.history).performClick()
        frames()
    }

    /** Lets the clock run on (animations, layout, the 500 ms repeat-tap guard). */
    private fun frames(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A second of frames drawn to a canvas: the drawer slides only while it is drawn (computeScroll). */
    private fun drawnFrames() {
        val root = main.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 60 frames of 16 ms each come to about one second at 60 fps; every draw lets the drawer's
        // computeScroll advance its slide.
        repeat(60) { frames(16); root.draw(canvas) }
    }

    private fun tap(view: View) {
        frames()
        // Fails if the view is hidden, because performClick would fire its listener even on a view
        // the user could not reach.
        assertTrue(view.isShown)
        view.performClick()
        frames()
    }

    /** What the list shows: each header's title and each row's text, top to bottom. */
    private fun shown(): List<String> {
        val list = views.histories
        // Header rows hold groupTitle and item rows hold qrContent, and the elvis picks whichever
        // one the child has. Only attached children are read, so rows scrolled off screen are not
        // listed.
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.groupTitle) ?: row.findViewById(R.id.qrContent)).text.toString()
        }
    }

    private fun assertShows(vararg expected: String) {
        // Polls for up to 3 s, running 50 ms of looper time per check, because the list refreshes
        // after Room's background query. A timeout is swallowed so that the assertEquals below
        // reports the list actually shown.
        runCatching { TestSupport.waitUntil(3000) { frames(50); shown() == expected.toList() } }
        assertEquals(expected.toList(), shown())
    }

    /** A row as the app stores it, dated [daysAgo] days before "now". */
    private fun saved(text: String, type: String = "text", note: String = "", favorite: Boolean = false, daysAgo: Int = 0) =
        ScanResult(raw = text, data = text, type = type, note = note, favorite = favorite, createdAt = Date(now - daysAgo * day))

    /**
     * Finds the first attached row whose content text equals the given text; it throws
     * NoSuchElementException if no such row is on screen.
     */
    private fun row(text: String) = (0 until views.histories.childCount).map { views.histories.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.qrContent)?.text == text }

    @Test
    fun listShowsNewestFirstUnderDateHeadersAndATapOpensThatRow() {
        // Dated three days ago, one day ago and today, so each row gets its own header.
        openHistory(
            ScanResult(raw = "old", data = "Old text", type = "text", createdAt = Date(now - 3 * day)),
            ScanResult(raw = "https://a.example", data = "https://a.example", type = "url", createdAt = Date(now - day)),
            ScanResult(raw = "WIFI:S:home;;", data = "home", type = "wifi", favorite = true, note = "kitchen", createdAt = Date(now))
        )
        // A row older than yesterday is headed by its date formatted as abbreviated month, day and
        // year in the default locale.
        val oldDate = SimpleDateFormat("MMM d, yyyy").format(Date(now - 3 * day))
        assertShows("Today", "home", "Yesterday", "https://a.example", oldDate, "Old text")

        val wifi = row("home")
        // createdFromResId shows which drawable resource the icon was set from, so this checks
        // that the wifi type maps to the wifi icon.
        assertEquals(R.drawable.ic_outline_wifi_24, shadowOf(wifi.findViewById<ImageView>(R.id.itemIcon).drawable).createdFromResId)
        assertEquals("kitchen", wifi.findViewById<TextView>(R.id.noteContent).text.toString())
        assertTrue(wifi.findViewById<View>(R.id.noteLayout).isShown)
        assertTrue(wifi.findViewById<View>(R.id.itemFav).isShown)
        // A favourite's card gets the light favourite background.
        assertEquals(ContextCompat.getColor(main, R.color.favourite_bg_light),
            wifi.findViewById<MaterialCardView>(R.id.historyItem).cardBackgroundColor.defaultColor)
        // The row's time uses a 12-hour clock with an AM/PM marker.
        assertEquals(SimpleDateFormat("MMM d, yyyy hh:mm a").format(Date(now)), wifi.findViewById<TextView>(R.id.createdAt).text.toString())
        val url = row("https://a.example")
        assertEquals(R.drawable.ic_outline_link_24, shadowOf(url.findViewById<ImageView>(R.id.itemIcon).drawable).createdFromResId)
        assertFalse(url.findViewById<View>(R.id.noteLayout).isShown)
        assertFalse(url.findViewById<View>(R.id.itemFav).isShown)

        tap(url.findViewById(R.id.historyItem))
        // The shadow only records the intent and nextStartedActivity pops it; no screen is
        // launched.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(HistoryItemDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("https://a.example", opened.getParcelableExtra("data", ScanResult::class.java)!!.raw)
    }

    @Test
    fun searchNarrowsToRowsWhoseTextOrNoteHoldsTheQueryAndWidensWhenCleared() {
        // banana matches "apple" only through its note.
        openHistory(saved("apple pie"), saved("banana", note = "apple tree"), saved("cherry"))
        assertShows("Today", "cherry", "banana", "apple pie")
        val search = shadowOf(main).optionsMenu.findItem(R.id.appSearchBar).actionView as SearchView
        // With submit set to false, the list must filter as the text changes, without a submit.
        search.setQuery("apple", false)
        assertShows("Today", "banana", "apple pie")
        search.setQuery("cher", false)
        assertShows("Today", "cherry")
        search.setQuery("", false)
        assertShows("Today", "cherry", "banana", "apple pie")
    }

    @Test
    fun filterMenuTypeDrawerAndFavouritesNarrowTheListAndSwitchTheLabels() {
        openHistory(saved("note text"), saved("https://b.example", "url"), saved("home", "wifi", favorite = true))
        assertShows("Today", "home", "https://b.example", "note text")

        tap(views.fabFilter)
        assertTrue(views.fabFilter.isExtended)
        assertTrue(views.filterType.isShown && views.favFilter.isShown && views.deleteAll.isShown)
        tap(views.filterType)
        // The drawer moves only while it is drawn, so tapping alone would leave it closed.
        drawnFrames()
        assertTrue(views.drawerLayout.isDrawerOpen(Gravity.RIGHT))
        tap(views.drawerWifi)
        assertShows("Today", "home")
        tap(views.drawerWeb)
        assertShows("Today", "home", "https://b.example")
        // The type filters add up: wifi alone shows home and adding web shows both. Turning both
        // off again shows every row, so having no type selected means no filtering.
        tap(views.drawerWifi)
        tap(views.drawerWeb)
        assertShows("Today", "home", "https://b.example", "note text")
        views.drawerLayout.closeDrawer(Gravity.RIGHT)
        drawnFrames()
        // isDrawerVisible stays true until the drawer has slid fully off, so it is a stricter
        // check than isDrawerOpen.
        assertFalse(views.drawerLayout.isDrawerVisible(Gravity.RIGHT))

        // The label names what the next tap does: "show" now, "hide" once only favourites are
        // listed.
        assertEquals(main.getString(R.string.show_fav_items), views.favFilterText.text.toString())
        // The menu is reopened first because tap requires favFilter to be shown.
        tap(views.fabFilter)
        tap(views.favFilter)
        assertShows("Today", "home")
        assertEquals(main.getString(R.string.hide_fav_items), views.favFilterText.text.toString())
        tap(views.fabFilter)
        tap(views.favFilter)
        assertShows("Today", "home", "https://b.example", "note text")
        assertEquals(main.getString(R.string.show_fav_items), views.favFilterText.text.toString())
    }

    @Test
    fun deleteModeDeletesOneRowAndDeleteAllAsksFirst() {
        openHistory(saved("first"), saved("second"), saved("third"))
        assertShows("Today", "third", "second", "first")
        // Delete buttons stay hidden until delete mode is on.
        assertFalse(row("second").findViewById<View>(R.id.itemDelete).isShown)

        tap(views.fabFilter)
        tap(views.deleteAll)
        assertEquals(main.getString(R.string.hide_delete_mode), views.deleteAllText.text.toString())
        // In delete mode, a row's own button removes only that row, with no dialog.
        tap(row("second").findViewById(R.id.itemDelete))
        assertShows("Today", "third", "first")

        tap(views.btnDeleteAllHistory)
        // getLatestDialog returns the most recent dialog the shadow recorded.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.confirm_delete_all_history), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Thread.sleep(300) // time enough for a delete on Room's threads, had "no" started one
        assertShows("Today", "third", "first")
        assertFalse(ask.isShowing)
        tap(views.btnDeleteAllHistory)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // assertShows() with no arguments expects neither rows nor headers.
        assertShows()
        // An empty history shows the scan-now button.
        assertTrue(views.btnHistoryScan.isShown)
    }

    @Test
    fun scanNowOnAnEmptyHistorySwitchesToTheScanTab() {
        openHistory()
        // The history page is index 2 of the pager and the scan page is index 0.
        assertEquals(2, main.binding.viewPager.currentItem)
        tap(views.btnHistoryScan)
        assertEquals(0, main.binding.viewPager.currentItem)
        assertEquals(R.id.camera, main.binding.navView.selectedItemId)
    }

    @Test
    fun aTapOutsideTheOpenFilterMenuClosesIt() {
        openHistory(saved("only"))
        tap(views.fabFilter)
        assertTrue(views.favFilter.isShown)
        val at = SystemClock.uptimeMillis()
        // A down event at (20, 200) px, outside the open menu, is dispatched through the activity
        // so that its touch handling sees it first.
        main.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 20f, 200f, 0))
        frames()
        assertFalse(views.fabFilter.isExtended)
        assertFalse(views.favFilter.isShown || views.favFilterText.isShown)
    }
}
