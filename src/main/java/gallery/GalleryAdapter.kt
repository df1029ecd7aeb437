package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ImageLoader
import base.BaseListAdapter
import base.BaseViewHolder
import com.zenrarix.android.R
import config.CoverDefaults

/** The carousel of game info's gallery tab: items are (game id, image file name) pairs. */
class GalleryAdapter : BaseListAdapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        GalleryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /** One image, taken from the game's image folder like the covers. */
    class GalleryViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: Any) {
            val (gid, image) = item as Pair<*, *>
            ImageLoader.loadImage(
                itemView.context, itemView.findViewById<ImageView>(R.id.gi_iv_image), CoverDefaults.baseUrl(),
                gid as Int, image as String, image
            )
        }
    }
}
