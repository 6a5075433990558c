/*
 * Fills one history card from a HistoryItemRow. It picks an icon by scan type, then shows the
 * content, the note, favourite styling and the creation time. It also wires the delete button and
 * the card click. Clicks go out through the listeners passed to the constructor, and the delete
 * button shows only when the row is in delete mode.
 */
package app.history.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.BaseRecyclerAdapter
import app.util.ViewClickUtils
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.ItemHistoryBinding
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Binds one scan result: icon by type, text, note, favourite styling, date and delete button.
 */
class HistoryItemViewHolder(
    binding: ItemHistoryBinding,
    clickListener: BaseRecyclerAdapter.OnItemClickListener?,
    deleteListener: BaseRecyclerAdapter.OnItemDeleteListener?
) :
    HistoryViewHolder(binding, clickListener) {

    private val itemBinding: ItemHistoryBinding
    private val itemClickListener: BaseRecyclerAdapter.OnItemClickListener?
    var deleteListener: BaseRecyclerAdapter.OnItemDeleteListener?

    init {
        itemBinding = binding
        itemClickListener = clickListener
        this.deleteListener = deleteListener
    }

    public override fun bind(item: Any?, position: Int) {
        val row: HistoryItemRow? = item as HistoryItemRow?
        val resource = context!!.getResources()

        var drawableName = ""

        // A null row or item throws here, and any type not listed falls back to the announcement
        // icon.
        when (row!!.item!!.type) {
            "product" -> drawableName = "@drawable/ic_outline_local_grocery_store_24"
            "geo" -> drawableName = "@drawable/ic_outline_place_24"
            "sms" -> drawableName = "@drawable/ic_outline_sms_24"
            "url" -> drawableName = "@drawable/ic_outline_link_24"
            "text" -> drawableName = "@drawable/ic_outline_text_snippet_24"
            "wifi" -> drawableName = "@drawable/ic_outline_wifi_24"
            "email" -> drawableName = "@drawable/ic_outline_email_24"
            "event" -> drawableName = "@drawable/ic_outline_event_24"
            "phone" -> drawableName = "@drawable/ic_outline_phone_in_talk_24"
            "contact" -> drawableName = "@drawable/ic_outline_contact_page_24"
            else -> drawableName = "@drawable/ic_outline_announcement_24"
        }

        // The drawable is found by name at run time after the "@drawable/" prefix is stripped;
        // getIdentifier returns 0 when no resource has that name.
        val imageResource = resource.getIdentifier(
            drawableName.removePrefix("@drawable/"), "drawable", context!!.getPackageName()
        )
        itemBinding.itemIcon.setImageResource(imageResource)

        // Product scans show the raw value in place of data, and every other type shows data.
        itemBinding.qrContent.text = row.item!!.data
        if (row.item!!.type == "product") {
            itemBinding.qrContent.text = row.item!!.raw
        }

        // Delete
        if (row.deleteMode) {
            itemBinding.itemDelete.visibility = View.VISIBLE

            // The listener is set again on each bind, so a recycled view deletes the item it now
            // shows, not the one it showed before.
            ViewClickUtils.setClickListener(itemBinding.itemDelete) {
                deleteListener?.onItemDelete(row.item)
            }
        } else {
            itemBinding.itemDelete.visibility = View.GONE
        }

        // note must be non-null. Text and visibility are set in both branches so a recycled view
        // drops the previous row's note.
        if (row.item!!.note!!.length > 0) {
            itemBinding.noteLayout.visibility = View.VISIBLE
            itemBinding.noteDivider.visibility = View.VISIBLE
            itemBinding.noteContent.text = row.item!!.note
        } else {
            itemBinding.noteContent.text = ""
            itemBinding.noteLayout.visibility = View.GONE
            itemBinding.noteDivider.visibility = View.GONE
        }

        // Both branches set the background and the star, so a recycled card never keeps the
        // previous row's favourite styling.
        if (row.item!!.favorite) {
            itemBinding.historyItem.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!, R.color.favourite_bg_light
                )
            )
            itemBinding.itemFav.visibility = View.VISIBLE
        } else {
            itemBinding.historyItem.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!, R.color.white
                )
            )
            itemBinding.itemFav.visibility = View.GONE
        }

        // hh is the 1-12 hour, so 12:30 in the afternoon shows as "12:30 PM".
        val formatter: DateFormat = SimpleDateFormat("MMM d, yyyy hh:mm a")
        itemBinding.createdAt.text = formatter.format(row.item!!.createdAt)

        // Unlike HistoryViewHolder.onClick, this reports the position captured at bind time, which
        // stays fixed until the holder is bound again.
        ViewClickUtils.setClickListener(itemBinding.historyItem) { view: View ->
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position)
            }
        }
    }
}
