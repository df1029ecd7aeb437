/*
 * Adapts a TvLazyGridState to the LazyLayoutSemanticState interface, so semantics code can read
 * the grid's position and whether it can scroll, and can move the grid without touching the state
 * directly.
 */
package app.tv.grid

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.CollectionInfo
import androidx.tv.foundation.lazy.grid.TvLazyGridState
import app.lazylist.LazyLayoutSemanticState

@Composable
fun rememberLazyGridSemanticState(
    state: TvLazyGridState,
    reverseScrolling: Boolean
): LazyLayoutSemanticState {
    // Remembered per state and reverseScrolling pair, so a change to either builds a new adapter.
    return remember(state, reverseScrolling) {
        // For currentPosition, first visible index 3 with scroll offset 250 gives 3 + 250 / 100000
        // = 3.0025.
        object : LazyLayoutSemanticState {
            // Item index with the scroll offset folded into the fractional part
            override val currentPosition: Float
                get() = state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset / 100_000f

            /**
             * Suspends until the animated scroll by delta pixels finishes.
             */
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
    }
}
