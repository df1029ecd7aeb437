package base

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a list of items set as a whole (setItems redraws the list). Also imported as
 * app.base.BaseListAdapter (a type alias).
 */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var list: List<Any> = emptyList()

    val items: List<Any> get() = list

    fun items(): List<Any> = list

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>) {
        list = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size
}
