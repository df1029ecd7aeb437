/*
 * Finds a keyed item's current index in a lazy layout, returning lastKnownIndex when the key is
 * null or can no longer be found.
 */
package app.lazylist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

@ExperimentalFoundationApi
fun findItemIndex(itemProvider: LazyLayoutItemProvider, key: Any?, lastKnownIndex: Int): Int {
    if (key == null) {
        return lastKnownIndex
    }
    // Checking itemCount first keeps getKey within range.
    if (lastKnownIndex < itemProvider.itemCount && key == itemProvider.getKey(lastKnownIndex)) return lastKnownIndex
    // The item has moved; look it up by its key
    val newIndex = itemProvider.getIndex(key)
    return if (newIndex != -1) newIndex else lastKnownIndex
}
