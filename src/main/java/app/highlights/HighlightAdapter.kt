/*
 * Builds one kind of row for every view type, a HighlightViewHolder over the hvh_hl_item layout,
 * then binds it from items.
 */
package app.highlights

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import com.zenrarix.android.R

class HighlightAdapter : BaseListAdapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HighlightViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.hvh_hl_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder casts each item to GameCard, so items here must be GameCard values.
        holder.bind(items[position])
    }
}
