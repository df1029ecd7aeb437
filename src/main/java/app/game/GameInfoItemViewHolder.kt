/*
 * Binds a two-column row from a Pair, with the first value in the left TextView and the second in
 * the right. An item of the wrong type is logged instead of thrown.
 */
package app.game

import android.view.View
import android.widget.TextView
import app.ui.BaseViewHolder
import app.util.DebugLog
import com.zenrarix.android.R

class GameInfoItemViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The view is looked up again on every access instead of being cached.
     */
    val leftTextView: TextView
        get() = itemView.findViewById(R.id.gvi_info_item_tv_left)
    val rightTextView: TextView
        get() = itemView.findViewById(R.id.gvi_info_item_tv_right)

    override fun bind(item: Any) {
        try {
            val pair = item as Pair<*, *>
            // The cast to CharSequence? lets a null half clear that column's text.
            leftTextView.text = (pair.first as CharSequence?)
            rightTextView.text = (pair.second as CharSequence?)
        } catch (e: Exception) {
            DebugLog.debugWithThrowable(this::class.java.name, "bind()", e)
        }
    }
}
