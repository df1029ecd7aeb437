/*
 * Maps a home row's adapter position to its layout and view holder, with the companion's position
 * constants as the shared key for both methods. Positions 0 and 4 get their own layouts; every
 * other position shares the section-row layout. Every position not named in the companion, that is
 * 5 and above, gets a category list holder. Only the billboard holder receives the launcher,
 * through which its play button acts.
 */
package com.zenrarix.android.ui.home

import android.view.View
import base.BaseViewHolder
import com.zenrarix.android.R
import com.zenrarix.android.ui.base.BaseViewHolderFactory
import com.zenrarix.android.ui.home.viewholder.FreeListViewHolder
import com.zenrarix.android.ui.home.viewholder.banner.BannerListViewHolder
import com.zenrarix.android.ui.home.viewholder.billboard.BillboardViewHolder
import com.zenrarix.android.ui.home.viewholder.category.CategoryListViewHolder
import com.zenrarix.android.ui.home.viewholder.featured.FeaturedListViewHolder
import com.zenrarix.android.ui.home.viewholder.lastplayed.LastPlayedListViewHolder

/**
 * The home rows by position, in the order HomeUseCase builds them on the phone: billboard game,
 * Free, Popular, Last played, banners, then one row per category.
 */
class ViewHolderFactory(private val launcher: ILaunchGame) : BaseViewHolderFactory {

    /**
     * For example, position 2 (Popular) falls to else and uses home_section_row, the same layout
     * as Free, Last played and every category row.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        BILLBOARD -> R.layout.home_billboard_row
        BANNERS -> R.layout.home_banner_row
        else -> R.layout.home_section_row
    }

    override fun getViewHolder(view: View, position: Int): BaseViewHolder = when (position) {
        BILLBOARD -> BillboardViewHolder(view, launcher)
        FREE -> FreeListViewHolder(view)
        POPULAR -> FeaturedListViewHolder(view)
        LAST_PLAYED -> LastPlayedListViewHolder(view)
        BANNERS -> BannerListViewHolder(view)
        else -> CategoryListViewHolder(view)
    }

    companion object {
        const val BILLBOARD = 0
        const val FREE = 1
        const val POPULAR = 2
        const val LAST_PLAYED = 3
        const val BANNERS = 4
    }
}
