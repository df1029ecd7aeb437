/*
 * Shows one GameCard as a cover image with a hidden title, and opens the game info screen with the
 * card's id when tapped. The click listener captures the item, so bind must run before any click.
 */
package app.home.highlight

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.util.ImageLoader
import items.GameCard
import com.zenrarix.android.R
import config.CoverDefaults
import app.base.BaseViewHolder

class HighlightViewHolder(v: View) : BaseViewHolder(v) {

    /**
     * Looked up on every access rather than cached, so each read searches the item view again.
     */
    val cover: ImageView
        get() = itemView.findViewById(R.id.hvh_hl_iv_cover)

    val title: TextView
        get() = itemView.findViewById(R.id.hvh_hl_tv_title)


    override fun bind(item: Any) {
        item as GameCard
        ImageLoader.loadImage(
            itemView.context,
            cover,
            CoverDefaults.baseUrl(),
            item.id,
            "cover.webp",
            "cover.jpg"
        )
        title.visibility = View.GONE
        title.text = item.title

        // Each bind replaces the previous listener, so a reused holder navigates with the item it
        // was bound to last.
        itemView.setOnClickListener { v: View ->
            navigate(this, item, v)
        }
    }

    private fun navigate(holder: HighlightViewHolder, item: GameCard, v: View) {
        val navController = Navigation.findNavController(holder.itemView)
        val id = R.id.action_homeFragment_to_gameInfoFragment
        val args = bundleOf(
            "gid" to item.id,
        )
        navController.navigate(id, args)
    }
}
