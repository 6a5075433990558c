package app.history.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.BaseRecyclerAdapter as HistoryListAdapter
import app.util.ViewClickUtils
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.ItemHistoryBinding
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Binds one scan result: icon by type, text, tags, favourite styling, date and delete button.
 */
class HistoryItemViewHolder(
    binding: ItemHistoryBinding,
    clickListener: HistoryListAdapter.OnItemClickListener?,
    itemLongClickCallback: HistoryListAdapter.OnItemDeleteListener?
) :
    HistoryViewHolder(binding, clickListener) {

    private val binding4: ItemHistoryBinding
    private val itemClickListener: HistoryListAdapter.OnItemClickListener?
    var itemLongClickCallback: HistoryListAdapter.OnItemDeleteListener?

    init {
        binding4 = binding
        itemClickListener = clickListener
        this.itemLongClickCallback = itemLongClickCallback
    }

    public override fun bind(item: Any?, position: Int) {
        val items: HistoryItemRow? = item as HistoryItemRow?
        val resource = context!!.getResources()

        var url = ""

        // Matching is exact and case-sensitive. Any other type gets the announcement icon.
        when (items!!.item!!.type) {
            "product" -> url = "@drawable/ic_outline_local_grocery_store_24"
            "geo" -> url = "@drawable/ic_outline_place_24"
            "sms" -> url = "@drawable/ic_outline_sms_24"
            "url" -> url = "@drawable/ic_outline_link_24"
            "text" -> url = "@drawable/ic_outline_text_snippet_24"
            "wifi" -> url = "@drawable/ic_outline_wifi_24"
            "email" -> url = "@drawable/ic_outline_email_24"
            "event" -> url = "@drawable/ic_outline_event_24"
            "phone" -> url = "@drawable/ic_outline_phone_in_talk_24"
            "contact" -> url = "@drawable/ic_outline_contact_page_24"
            else -> url = "@drawable/ic_outline_announcement_24"
        }

        // The drawable is found by name at runtime. getIdentifier returns 0 when nothing matches.
        val imageResource = resource.getIdentifier(
            url.removePrefix("@drawable/"), "drawable", context!!.getPackageName()
        )
        binding4.itemIcon.setImageResource(imageResource)

        // Product rows show the title instead of the content.
        binding4.qrContent.text = items.item!!.data
        if (items.item!!.type == "product") {
            binding4.qrContent.text = items.item!!.raw
        }

        // Delete
        if (items.deleteMode) {
            binding4.itemDelete.visibility = View.VISIBLE

            ViewClickUtils.setClickListener(binding4.itemDelete) {
                itemLongClickCallback?.onItemDelete(items.item)
            }
        } else {
            binding4.itemDelete.visibility = View.GONE
        }

        // tags must be non-null. Text and visibility are set in both branches so a recycled view
        // drops the previous row's tags.
        if (items.item!!.note!!.length > 0) {
            binding4.noteLayout.visibility = View.VISIBLE
            binding4.noteDivider.visibility = View.VISIBLE
            binding4.noteContent.text = items.item!!.note
        } else {
            binding4.noteContent.text = ""
            binding4.noteLayout.visibility = View.GONE
            binding4.noteDivider.visibility = View.GONE
        }

        // Both branches set the colour and the icon because holders are reused across items.
        if (items.item!!.favorite) {
            binding4.historyItem.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!, R.color.favourite_bg_light
                )
            )
            binding4.itemFav.visibility = View.VISIBLE
        } else {
            binding4.historyItem.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!, R.color.white
                )
            )
            binding4.itemFav.visibility = View.GONE
        }

        // hh is the 1-12 hour, so 12:30 in the afternoon shows as "12:30 PM".
        val formatter: DateFormat = SimpleDateFormat("MMM d, yyyy hh:mm a")
        binding4.createdAt.text = formatter.format(items.item!!.createdAt)

        // Reports the position passed to bind, not the holder's current adapter position.
        ViewClickUtils.setClickListener(binding4.historyItem) { view: View ->
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position)
            }
        }
    }
}
