/*
 * Turns the scanned calendar event into a calendar insert intent and passes it to
 * HistoryItemActionButton.launch.
 */
package actions

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Opens the calendar's new-event screen with the event's title, place, description and times. */
class AddEventListener(
    private val frag: HistoryItemActionButton,
    private val result: ScanResult
) : (View) -> Unit {
    override fun invoke(view: View) {
        val event = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, result.eventSummary)
            .putExtra(CalendarContract.Events.DESCRIPTION, result.eventDesc)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, result.eventLocation)
        // Each time goes in only when the result has it, read through its time property. A null
        // start or end leaves that extra unset rather than sending a placeholder.
        result.eventStart?.let { event.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        result.eventEnd?.let { event.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        frag.launch(event)
    }
}
