package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item of its adapter. The same class is imported as app.base. and
 * app.ui.BaseViewHolder (type aliases).
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Any)
}
