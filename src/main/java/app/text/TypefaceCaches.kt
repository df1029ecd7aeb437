package app.text

import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.TypefaceRequestCache

/**
 * Single shared instances: every caller uses one request cache and one async cache.
 */
internal object TypefaceCaches {
    val typefaceRequestCache = TypefaceRequestCache()
    val asyncTypefaceCache = AsyncTypefaceCache()
}
