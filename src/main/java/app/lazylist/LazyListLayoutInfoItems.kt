package app.lazylist

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * The first item not yet scrolled past the start of the viewport: an item and the spacing after it
 * that end before the start count as scrolled past, as in compose-foundation's own (internal)
 * measure result.
 */
internal val LazyListLayoutInfo.firstVisibleItem: LazyListItemInfo?
    get() = visibleItemsInfo.firstOrNull { it.offset + it.size + mainAxisItemSpacing > 0 }

/** How far the first visible item is scrolled past the start of the viewport, in pixels. */
internal val LazyListLayoutInfo.firstVisibleItemScrollOffset: Int
    get() = firstVisibleItem?.let { (-it.offset).coerceAtLeast(0) } ?: 0
