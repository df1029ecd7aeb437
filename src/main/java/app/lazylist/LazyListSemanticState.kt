/*
 * Wraps a TvLazyListState as a LazyLayoutSemanticState for accessibility; it is remembered against
 * the state and reverseScrolling, so the adapter is rebuilt only when either of them changes.
 */
package app.lazylist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.CollectionInfo
import androidx.tv.foundation.lazy.list.TvLazyListState

@ExperimentalFoundationApi
@Composable
fun rememberLazyListSemanticState(
    state: TvLazyListState,
    reverseScrolling: Boolean
): LazyLayoutSemanticState = remember(state, reverseScrolling) {
    semanticStateOf(
        state,
        reverseScrolling
    )
}

// tv-foundation builds this object internally; it reads the list state as the grid's does.
private fun semanticStateOf(state: TvLazyListState, reverseScrolling: Boolean): LazyLayoutSemanticState =
    object : LazyLayoutSemanticState {
        // Packs the index and pixel offset into one float: index 3 with offset 500 gives 3 + 500 /
        // 100000 = 3.005, so offsets below 100000 never reach the next index.
        override val currentPosition: Float
            get() = state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset / 100_000f

        // The scrolling actions are suspend functions and delegate straight to the list state.
        override suspend fun animateScrollBy(delta: Float) {
            state.animateScrollBy(delta)
        }

        override suspend fun scrollToItem(index: Int) {
            state.scrollToItem(index)
        }

        override fun collectionInfo(): CollectionInfo = CollectionInfo(-1, -1)

        override val canScrollForward: Boolean
            get() = state.canScrollForward
    }
