/*
 * Fills the first home row from one GameEntity: its mobile cover loaded through ImageLoader, its
 * title, and a play button that passes the game's id to the launcher's canPlay.
 */
package com.zenrarix.android.ui.home.viewholder.billboard

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.entity.GameEntity
import app.util.ImageLoader
import base.BaseViewHolder
import com.zenrarix.android.R
import com.zenrarix.android.ui.home.ILaunchGame
import config.CoverDefaults

/** The first home row: the billboard game's cover and title, and a play button. */
class BillboardViewHolder(view: View, private val launcher: ILaunchGame) : BaseViewHolder(view) {
    /**
     * All three views are getters, so each access calls findViewById again; an item that is not a
     * GameEntity throws in bind.
     */
    val cover: ImageView get() = itemView.findViewById(R.id.hbb_iv_cover)
    val title: TextView get() = itemView.findViewById(R.id.hbb_tv_title)
    val play: Button get() = itemView.findViewById(R.id.hbb_bt_play)

    override fun bind(item: Any) {
        val game = item as GameEntity
        ImageLoader.loadImage(
            itemView.context,
            cover,
            CoverDefaults.baseUrl(),
            game.id,
            "mobile_cover.webp",
            "mobile_cover.jpg"
        )
        title.text = game.title
        play.setOnClickListener { launcher.canPlay(game.id) }
    }
}
