package app.lazylist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.tv.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.tv.foundation.lazy.layout.a
import androidx.tv.foundation.lazy.list.TvLazyListState

/**
 * The result is remembered per state and direction, so it is rebuilt only when one of them
 * changes.
 */
@ExperimentalFoundationApi
@Composable
fun rememberLazyListSemanticState(
    state: TvLazyListState,
    reverseScrolling: Boolean
): LazyLayoutSemanticState = remember(state, reverseScrolling) {
    a(
        state,
        reverseScrolling
    )
}
