/*
 * Binds the description row of a game info list. The item must be a Pair whose first is the
 * description text and whose second is a Pair of an Int rating and its label. Both texts go into
 * TextViews. The rating image is an SVG that Glide loads from a URL built from the cover base URL,
 * the stored location and the rating number. A failed cast or lookup stops binding at that step
 * and is only logged.
 */
package app.game

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import config.CoverDefaults
import app.glide.GlideApp
import app.glide.SvgRequestListener
import app.ui.BaseViewHolder
import app.util.DebugLog
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R

class GameInfoDescriptionViewHolder(view: View) : BaseViewHolder(view) {
    override fun bind(item: Any) {
        try {
            // Example: Pair("Text", Pair(12, "Ages 12+")) with no stored location loads
            // ".../classInd/BR/12.svg".
            val pair = item as Pair<*, *>
            val description = pair.first as String?
            val classIndPair = pair.second as Pair<*, *>
            // A null or non-Int rating throws here, so the texts below are never set.
            val rating = classIndPair.first as Int
            val ratingDesc = classIndPair.second as String?

            DebugLog.info(GameInfoDescriptionViewHolder::class.qualifiedName, "$description, $ratingDesc, $rating")

            itemView.findViewById<TextView>(R.id.gi_info_vh_tv_text).text = description
            itemView.findViewById<TextView>(R.id.gi_info_vh_tv_rate).text = ratingDesc

            // Falls back to the BR rating region when none is known
            val location = AppPreferences.instance?.location ?: "BR"
            val viewRating = itemView.findViewById<ImageView>(R.id.gi_info_vh_iv_rate)
            // Decodes the image as a PictureDrawable through SvgRequestListener and shows
            // rating_default until it arrives.
            GlideApp.with(itemView)
                .`as`(PictureDrawable::class.java)
                .placeholder(R.drawable.rating_default)
                .listener(SvgRequestListener())
                .load(Uri.parse("${CoverDefaults.baseUrl()}/classInd/$location/$rating.svg"))
                .into(viewRating)
        } catch (e: Exception) {
            DebugLog.debugWithThrowable(this::class.java.name, "bind()", e)
        }
    }
}
