/*
 * Feeds a history list that mixes group headers and scan items into a RecyclerView. Each entry in
 * mDatas is a HistoryRow, and its getViewType picks the layout. Type 0 inflates item_history_group
 * into a DateHeaderViewHolder. Any other type inflates item_history into a HistoryItemViewHolder,
 * which also gets the delete listener. Each view binding is built by hand, one child lookup at a
 * time, and a missing child ends in a NullPointerException that names it.
 */
package app.history.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import com.lordevo.barcodescanner.scannerapp.databinding.ItemHistoryBinding
import com.lordevo.barcodescanner.scannerapp.databinding.ItemHistoryGroupBinding
import com.google.android.material.card.MaterialCardView
import com.lordevo.barcodescanner.scannerapp.R

class HistoryAdapter(
    context: Context,
    clickListener: BaseRecyclerAdapter.OnItemClickListener,
    val deleteListener: BaseRecyclerAdapter.OnItemDeleteListener
) : BaseRecyclerAdapter(context) {
    /**
     * The click listener is stored in the base class before any holder exists, so
     * onCreateViewHolder can hand it to every holder.
     */
    init {
        itemClickListener = clickListener
    }

    /**
     * Throws ClassCastException if mDatas holds anything that isn't a HistoryRow.
     */
    override fun getItemViewType(position: Int): Int = (mDatas[position] as HistoryRow).getViewType()

    /**
     * Binding works only because both holder types created below are HistoryViewHolder; any other
     * holder would fail this cast.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as HistoryViewHolder).bind(mDatas[position] as HistoryRow, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 0 gets the header layout. Every other value, negative ones too, is handled as
        // an item row.
        if (viewType != 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
            // missingId is set just before each lookup, so when a lookup returns null it still
            // names that view. For example, if createdAt and historyItem are found but itemDelete
            // is null, the error names R.id.itemDelete.
            var missingId = R.id.createdAt
            val createdAt = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.createdAt) as TextView?
            if (createdAt != null) {
                missingId = R.id.historyItem
                val historyItem = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.historyItem) as MaterialCardView?
                if (historyItem != null) {
                    missingId = R.id.itemDelete
                    val itemDelete = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.itemDelete) as ImageView?
                    if (itemDelete != null) {
                        missingId = R.id.itemFav
                        val itemFav = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.itemFav) as ImageView?
                        if (itemFav != null) {
                            missingId = R.id.itemIcon
                            val itemIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.itemIcon) as ImageView?
                            if (itemIcon != null) {
                                missingId = R.id.noteContent
                                val noteContent = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.noteContent) as TextView?
                                if (noteContent != null) {
                                    missingId = R.id.note_divider
                                    val noteDivider = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.note_divider)
                                    if (noteDivider != null) {
                                        missingId = R.id.noteLayout
                                        val noteLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.noteLayout) as LinearLayout?
                                        if (noteLayout != null) {
                                            missingId = R.id.qrContent
                                            val qrContent = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qrContent) as TextView?
                                            if (qrContent != null) {
                                                // The arguments follow ItemHistoryBinding's
                                                // constructor order. The root is cast to
                                                // FrameLayout, so item_history's root must be one or
                                                // this throws ClassCastException.
                                                val binding = ItemHistoryBinding(
                                                    view as FrameLayout,
                                                    createdAt,
                                                    historyItem,
                                                    itemDelete,
                                                    itemFav,
                                                    itemIcon,
                                                    noteContent,
                                                    noteDivider,
                                                    noteLayout,
                                                    qrContent,
                                                )
                                                // Only item rows get deleteListener; header holders
                                                // get just the click listener.
                                                return HistoryItemViewHolder(binding, itemClickListener, deleteListener)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Control reaches here only when one of the nested lookups returned null.
            // getResourceName gives the ID's full resource name for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The header layout needs just one child view, groupTitle.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_group, parent, false)
        val groupTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.groupTitle) as TextView?
        if (groupTitle == null) {
            val resourceName = view.resources.getResourceName(R.id.groupTitle)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is cast to LinearLayout, so item_history_group's root must be one.
        val binding = ItemHistoryGroupBinding(view as LinearLayout, groupTitle)
        return DateHeaderViewHolder(binding, itemClickListener)
    }
}
