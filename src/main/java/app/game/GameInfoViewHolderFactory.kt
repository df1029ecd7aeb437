/*
 * Chooses the row layout and holder by position. Position 0 gets the description row, and every
 * other position gets a two-column info row.
 */
package app.game

import android.view.View
import app.ui.BaseViewHolder
import com.zenrarix.android.R
import com.zenrarix.android.ui.base.BaseViewHolderFactory

class GameInfoViewHolderFactory : BaseViewHolderFactory {

    /**
     * Uses the layout resource id itself as the view type.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) R.layout.gi_info_viwholder_description else R.layout.gvi_info_item

    override fun getViewHolder(view: View, position: Int): BaseViewHolder {
        return if (position == 0) GameInfoDescriptionViewHolder(view) else GameInfoItemViewHolder(view)
    }
}
