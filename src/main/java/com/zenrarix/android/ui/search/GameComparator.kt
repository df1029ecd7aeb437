/*
 * Orders games by title in natural string order; compareValues puts null titles first.
 */
package com.zenrarix.android.ui.search

import com.zenrarix.android.ui.home.viewholder.model.GameItem
import java.util.Comparator

class GameComparator : Comparator<GameItem> {
    override fun compare(first: GameItem, second: GameItem): Int {
        return compareValues(first.title, second.title)
    }
}
