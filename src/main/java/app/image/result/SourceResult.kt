/*
 * Holds an image source, an optional MIME type and a data source, as a result compared by all
 * three fields.
 */
package app.image.result

import coil.decode.DataSource
import coil.decode.ImageSource

class SourceResult(
    val source: ImageSource,
    private val mimeType: String?,
    val dataSource: DataSource
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SourceResult
            && source == other.source
            && mimeType == other.mimeType
            && dataSource == other.dataSource)
    }

    /**
     * A null MIME type hashes as 0, consistent with equals treating two nulls as equal.
     */
    override fun hashCode() = 31 * (31 * source.hashCode() + (mimeType?.hashCode() ?: 0)) + dataSource.hashCode()
}
