/*
 * Binds a GameCard into a highlight row: its gid locates the cover image and, on click, is passed
 * as "gid" to the game info screen through the row's NavController, so the row must sit inside a
 * navigation host.
 */
package app.highlights

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.base.BaseViewHolder
import items.GameCard
import config.CoverDefaults
import app.util.ImageLoader
import com.zenrarix.android.R

class HighlightViewHolder(view: View) : BaseViewHolder(view) {
    companion object {
        private fun openGameInfo(holder: HighlightViewHolder, item: GameCard, view: View) {
            Navigation.findNavController(holder.itemView)
                .navigate(
                    R.id.action_homeFragment_to_gameInfoFragment,
                    bundleOf("gid" to item.gid)
                )
        }
    }

    override fun bind(item: Any) {
        item as GameCard

        ImageLoader.loadImage(
            itemView.context,
            getCoverView(),
            CoverDefaults.baseUrl(),
            item.gid,
            "boxshot.webp",
            "boxshot.jpg",
        )
        // The title text is filled but hidden, so only the cover shows.
        getTitleView().visibility = View.GONE
        getTitleView().text = item.title

        // Each bind replaces the listener, so a recycled row opens the game it currently shows.
        itemView.setOnClickListener { view -> openGameInfo(this, item, view) }
    }

    fun getCoverView(): ImageView = itemView.findViewById(R.id.hvh_hl_iv_cover)
    fun getTitleView(): TextView = itemView.findViewById(R.id.hvh_hl_tv_title)
}
