package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.highlights.HighlightViewHolder
import base.BaseListAdapter
import base.BaseViewHolder
import com.zenrarix.android.R
import items.GameCard

/** Game info's related tab: one boxshot card per game id; a tap opens that game's info. */
class RelatedGamesAdapter : BaseListAdapter<BaseViewHolder>() {
    fun setGameIds(ids: List<Int>) = setItems(ids.map { GameCard(it, null, null) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HighlightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hvh_hl_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
