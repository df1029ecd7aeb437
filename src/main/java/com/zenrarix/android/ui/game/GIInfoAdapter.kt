package com.zenrarix.android.ui.game

import base.BaseListAdapter
import base.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.GameInfoViewHolderFactory

class GIInfoAdapter() : BaseListAdapter<BaseViewHolder>() {

    private val viewHolderFactory: GameInfoViewHolderFactory by lazy {
        GameInfoViewHolderFactory()
    }

    /** The description row (text to (age to rating text)) first, then one (key to value) row each. */
    fun setInfoItems(infoItems: List<Pair<Any?, Any?>>) = setItems(infoItems)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType equals the row's position, so the layout is picked by row index and a recycled
        // holder only returns to that same position.
        val layout = viewHolderFactory.getItemViewType(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return viewHolderFactory.getViewHolder(view, viewType)
    }

    // Each position is its own view type; the factory maps it to a layout.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
