/*
 * Holds a fetched drawable, whether it was sampled and its data source, as a result whose equality
 * covers all three fields.
 */
package app.image.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource

class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is DrawableResult
            && drawable == other.drawable
            && isSampled == other.isSampled
            && dataSource == other.dataSource)
    }

    /**
     * Combines the same three fields that equals compares, using multiplier 31.
     */
    override fun hashCode() = 31 * (31 * drawable.hashCode() + isSampled.hashCode()) + dataSource.hashCode()
}
