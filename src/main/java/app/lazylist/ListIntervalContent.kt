/*
 * Holds one interval of TV list items: per-index key and type lambdas plus the composable that
 * draws each item.
 */
package app.lazylist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable
import androidx.tv.foundation.lazy.list.TvLazyListItemScope

@OptIn(ExperimentalFoundationApi::class)
class ListIntervalContent(
    private val keyProvider: ((Int) -> Any)?,
    private val typeProvider: (Int) -> Any,
    val itemContent: @Composable TvLazyListItemScope.(Int) -> Unit
) : LazyLayoutIntervalContent.Interval {
    /**
     * Exposes the providers unchanged; a null keyProvider means the interval supplies no keys.
     */
    override val key: ((index: Int) -> Any)? get() = keyProvider
    override val type: ((index: Int) -> Any?) get() = typeProvider
}
