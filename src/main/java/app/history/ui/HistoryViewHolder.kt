/*
 * Base holder for history rows: it keeps the context of the binding root for subclasses and passes
 * clicks to an optional listener with the adapter position current at click time; subclasses fill
 * the view in bind.
 */
package app.history.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseRecyclerAdapter

abstract class HistoryViewHolder(binding: ViewBinding, clickListener: BaseRecyclerAdapter.OnItemClickListener?) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    protected var context: Context?
    private val clickListener: BaseRecyclerAdapter.OnItemClickListener?
    private val longClickListener: BaseRecyclerAdapter.OnItemLongClickListener? = null
    private var binding: ViewBinding? = binding

    init {
        context = binding.root.context
        this.clickListener = clickListener
    }

    /**
     * Takes Any? so one adapter can hand each row to its own subclass, which casts it.
     */
    abstract fun bind(item: Any?, position: Int)

    override fun onClick(v: View?) {
        clickListener?.onItemClick(v!!, getAdapterPosition())
    }

    override fun onLongClick(v: View?): Boolean {
        longClickListener?.onItemLongClick()
        // Returns true so the long press counts as handled.
        return true
    }
}
