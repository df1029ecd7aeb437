package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.highlights.HighlightViewHolder
import base.BaseListAdapter
import base.BaseViewHolder
import com.zenrarix.android.R

/** The search grid: one boxshot card (GameCard) per game; a tap opens its info. */
class GameListAdapter : BaseListAdapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HighlightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hvh_hl_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
