package app.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.ScanResult

/**
 * Base of the app's list adapters: holds the rows ([mDatas]) and the row click listener, and
 * declares the listeners the rows report to.
 */
abstract class BaseRecyclerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown; replace the list and notify to show new ones. */
    var mDatas: MutableList<Any> = ArrayList()

    var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = mDatas.size

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnItemDeleteListener {
        fun onItemDelete(data: ScanResult)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick()
    }
}
