/*
 * Builds one HighlightViewHolder per row from a single highlight layout and binds it to the item
 * at that position in the inherited items list.
 */
package app.home.highlight

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenrarix.android.R
import app.base.BaseListAdapter
import app.base.BaseViewHolder

class HighlightAdapter(
) : BaseListAdapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hvh_hl_big_item, parent, false)
        return HighlightViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Items must be GameCard values, because HighlightViewHolder.bind casts to that type.
        holder.bind(items[position])
    }
}
