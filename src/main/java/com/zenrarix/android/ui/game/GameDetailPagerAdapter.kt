/*
 * Supplies the pages of a three-page ViewPager2 for one game, building a new fragment for each
 * page and handing every fragment the same gameId.
 */
package com.zenrarix.android.ui.game

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@StabilityInferred(parameters = 0)
class GameDetailPagerAdapter(fragment: Fragment,private val gameId :Int): FragmentStateAdapter(fragment){
    private val logger = GameDetailPagerAdapter::class.qualifiedName
    override fun getItemCount(): Int {
        return  3
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 pick GIGalleryFragment and GIInfoFragment; any other position, which
        // with three items can only be 2, falls through to GIRelatedGamesFragment.
        return when(position){
            0-> GIGalleryFragment.newInstance(gameId)
            1-> GIInfoFragment.newInstance(gameId)
            else-> GIRelatedGamesFragment.newInstance(gameId)
        }
    }
}
