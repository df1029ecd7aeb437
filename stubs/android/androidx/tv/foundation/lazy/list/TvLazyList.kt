// Stand-in for androidx.tv:tv-foundation (not served by the registry): hands on to Compose foundation's lazy lists,
// with only the members the app's TV screens use. The TV names are aliases of the foundation types.
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.itemsIndexed as lazyItemsIndexed

/**
 * This is an alias of LazyListState in this stub, whereas tv-foundation declares TvLazyListState
 * as a class of its own.
 */
typealias TvLazyListState = LazyListState
typealias TvLazyListScope = LazyListScope
typealias TvLazyListItemScope = LazyItemScope

@Composable
fun rememberTvLazyListState(): TvLazyListState = rememberLazyListState()

/**
 * There are no pivot offsets, so focus scrolling is plain LazyColumn's. The same holds for
 * TvLazyRow below.
 */
@Composable
fun TvLazyColumn(
    modifier: Modifier = Modifier,
    state: TvLazyListState = rememberTvLazyListState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: TvLazyListScope.() -> Unit,
) = LazyColumn(modifier, state, verticalArrangement = verticalArrangement, content = content)

@Composable
fun TvLazyRow(
    modifier: Modifier = Modifier,
    state: TvLazyListState = rememberTvLazyListState(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: TvLazyListScope.() -> Unit,
) = LazyRow(modifier, state, horizontalArrangement = horizontalArrangement, content = content)

fun <T> TvLazyListScope.itemsIndexed(items: List<T>, itemContent: @Composable TvLazyListItemScope.(index: Int, item: T) -> Unit) =
    lazyItemsIndexed(items, itemContent = itemContent)
