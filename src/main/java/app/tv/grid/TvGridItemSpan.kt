/*
 * Wraps a grid item span in a Long; current reads its low 32 bits.
 */
package app.tv.grid

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@JvmInline
@Immutable
value class TvGridItemSpan(private val packedValue: Long) {
    val current: Int get() = packedValue.toInt()
}
