/*
 * Turns a group header row into a date title: bind casts the item to GroupHeaderItem, reads the
 * creation time of its data and writes "today", "yesterday" or a "MMM d, yyyy" date into
 * groupTitle.
 */
package app.history.ui

import android.text.format.DateUtils
import app.adapter.BaseRecyclerAdapter
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.ItemHistoryGroupBinding
import java.text.DateFormat
import java.text.SimpleDateFormat

class DateHeaderViewHolder(
    binding: ItemHistoryGroupBinding,
    clickListener: BaseRecyclerAdapter.OnItemClickListener?
) : HistoryViewHolder(binding, clickListener) {

    private val groupBinding: ItemHistoryGroupBinding

    init {
        groupBinding = binding
    }

    override fun bind(item: Any?, position: Int) {
        val group = item as GroupHeaderItem?

        val formats: DateFormat = SimpleDateFormat("MMM d, yyyy")
        val header: String = if (DateUtils.isToday(group!!.data!!.createdAt.time)) {
            context!!.getString(R.string.today)
        } else if (DateUtils.isToday(group.data!!.createdAt.time + DateUtils.DAY_IN_MILLIS)) {
            context!!.getString(R.string.yesterday)
        } else {
            formats.format(group.data!!.createdAt)
        }
        groupBinding.groupTitle.text = header
    }
}
