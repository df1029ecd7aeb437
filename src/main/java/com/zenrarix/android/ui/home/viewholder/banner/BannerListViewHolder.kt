/*
 * Shows the home banner row as a horizontal list. bind filters the row's item down to BannerEntity
 * values, hands them to the nested BannerAdapter, and attaches that adapter and a horizontal
 * layout manager to the row's RecyclerView. BannerAdapter inflates one home_banner_item per banner
 * and delegates binding to BannerViewHolder, which loads the cover, sets the title and makes a tap
 * navigate to game info with the banner's gid.
 */
package com.zenrarix.android.ui.home.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.entity.BannerEntity
import app.util.ImageLoader
import base.BaseListAdapter
import base.BaseViewHolder
import com.zenrarix.android.R
import config.CoverDefaults

/** The banners row of home (a list of BannerEntity): one wide card per banner; a tap opens the game's info. */
class BannerListViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * A getter, so findViewById runs again on each access rather than once.
     */
    val recyclerView: RecyclerView get() = itemView.findViewById(R.id.hbn_rv_banners)
    val viewAdapter by lazy { BannerAdapter() }

    override fun bind(item: Any) {
        // Elements that are not banners are dropped silently, so a list with none gives an empty
        // row; an item that is not a List throws ClassCastException.
        val banners = (item as List<*>).filterIsInstance<BannerEntity>()
        viewAdapter.setItems(banners)
        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    class BannerAdapter : BaseListAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_banner_item, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    class BannerViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: Any) {
            val banner = item as BannerEntity
            ImageLoader.loadImage(
                itemView.context,
                itemView.findViewById<ImageView>(R.id.hbn_iv_cover),
                CoverDefaults.baseUrl(),
                banner.gid,
                "cover.webp",
                "cover.jpg"
            )
            itemView.findViewById<TextView>(R.id.hbn_tv_title).text = banner.titulo
            // The listener captures this bind's banner, so after a holder is recycled, a tap
            // follows the banner it was last bound to.
            itemView.setOnClickListener {
                Navigation.findNavController(itemView)
                    .navigate(R.id.action_homeFragment_to_gameInfoFragment, bundleOf("gid" to banner.gid))
            }
        }
    }
}
