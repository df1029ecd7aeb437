package app.lazylist

import androidx.compose.ui.semantics.CollectionInfo

/**
 * What the semantics of a lazy list or grid read and do. tv-foundation's own interface is internal
 * to it, so its lazy layouts' states are wrapped in this one.
 */
interface LazyLayoutSemanticState {
    val currentPosition: Float
    val canScrollForward: Boolean
    fun collectionInfo(): CollectionInfo
    suspend fun animateScrollBy(delta: Float)
    suspend fun scrollToItem(index: Int)
}
