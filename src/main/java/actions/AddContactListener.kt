/*
 * Builds one contacts insert intent from the scan result's name, phone, email, organization, title
 * and address. A website data row is added when there is one. The intent goes to
 * HistoryItemActionButton.launch, which marks the rating prompt pending, or shows a toast when no
 * app can take the intent.
 */
package actions

import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton
import model.ScanResult

/** Opens the contacts app's new-contact screen filled with the card's fields. */
class AddContactListener(
    private val result: ScanResult,
    private val frag: HistoryItemActionButton
) : (View) -> Unit {
    override fun invoke(view: View) {
        val contact = Intent(ContactsContract.Intents.Insert.ACTION)
            .setType(ContactsContract.RawContacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.NAME, result.data)
            .putExtra(ContactsContract.Intents.Insert.PHONE, result.contactPhone)
            .putExtra(ContactsContract.Intents.Insert.EMAIL, result.contactEmail)
            .putExtra(ContactsContract.Intents.Insert.COMPANY, result.contactOrganization)
            .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, result.contactTitle)
            .putExtra(ContactsContract.Intents.Insert.POSTAL, result.contactAddress)
        // The insert screen takes a website only as a data row.
        result.contactWebsite?.takeIf { it.isNotEmpty() }?.let { website ->
            val row = ContentValues()
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
            row.put(ContactsContract.CommonDataKinds.Website.URL, website)
            // The DATA extra is a list of ContentValues rows, and the MIMETYPE of each row sets
            // its kind. Here the list holds exactly one row, the website.
            contact.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(row))
        }
        // A null or empty website leaves DATA unset, so the screen gets only the fields above.
        frag.launch(contact)
    }
}
