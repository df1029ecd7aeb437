/*
 * Tracks a list's first visible index and scroll offset in Compose int state, mirroring the layout
 * after each measure and keeping a WindowState in step with the index. updateFromLayoutInfo
 * records the key of the first visible item. resolveIndex later passes that key to findItemIndex
 * so the index follows the item if the data shifts. scrollTo clears the key so that an explicit
 * jump is not overridden.
 */
package app.lazylist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.mutableIntStateOf
import window.WindowState

class ListScrollState(initialIndex: Int, initialScrollOffset: Int)  {
    private var index = mutableIntStateOf(initialIndex)
    private var scrollOffset = mutableIntStateOf(initialScrollOffset)
    /**
     * Stays false until a layout with at least one item arrives, so an empty first measure cannot
     * reset the restored index to 0.
     */
    private var hasMeasured = false

    private var lastKey: Any? = null

    private val indexAnimator = WindowState(initialIndex, 30, 100)

    private fun setScrollOffset(newOffset: Int) {
        scrollOffset.intValue = newOffset
    }

    /**
     * Updates the index, the animator and the offset together so they never disagree.
     */
    private fun snapTo(newIndex: Int, newOffset: Int) {
        require(newIndex >= 0f) { "Index should be non-negative ($newIndex)" }
        setIndex(newIndex)
        indexAnimator.setFirstVisibleItem(newIndex)
        setScrollOffset(newOffset)
    }

    fun getIndex(): Int {
        return index.intValue
    }

    fun getIndexAnimator(): WindowState {
        return indexAnimator
    }

    fun getScrollOffset(): Int {
        return scrollOffset.intValue
    }

    fun scrollTo(newIndex: Int, newOffset: Int){
        snapTo(newIndex, newOffset)
        lastKey = null
    }
    fun setIndex(newIndex: Int) {
        index.intValue = newIndex
    }

    fun updateFromLayoutInfo(layoutInfo: LazyListLayoutInfo) {
        lastKey = layoutInfo.firstVisibleItem?.key
        if (hasMeasured || layoutInfo.totalItemsCount > 0) {
            hasMeasured = true
            val firstItem = layoutInfo.firstVisibleItemScrollOffset
            check(firstItem >= 0.0f) { "scrollOffset should be non-negative ($firstItem)" }
            snapTo(
                layoutInfo.firstVisibleItem?.index ?: 0,
                firstItem
            )
        }
    }

    @ExperimentalFoundationApi
    fun resolveIndex(itemProvider: LazyLayoutItemProvider, requestedIndex: Int): Int {
        val resolvedIndex = findItemIndex(itemProvider, lastKey, requestedIndex)
        // Writes only when the key has moved, which avoids needless state writes and animator
        // updates.
        if (requestedIndex != resolvedIndex) {
            setIndex(resolvedIndex)
            indexAnimator.setFirstVisibleItem(resolvedIndex)
        }
        return resolvedIndex
    }
}
