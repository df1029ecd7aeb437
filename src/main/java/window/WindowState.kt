/*
 * Exposes a Compose State holding the index range of items to keep around the first visible one.
 * The range is aligned to window-sized blocks and padded on both sides. Readers recompose only
 * when setFirstVisibleItem produces a different range.
 */
package window

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.math.max

class WindowState(
  private var firstVisibleItem: Int,
  private val slidingWindowSize: Int,
  private val extraItemCount: Int,
) : State<IntRange> {

  /**
   * Structural equality means that assigning an equal IntRange does not notify readers.
   */
  private val windowState = mutableStateOf(computeRange(firstVisibleItem, slidingWindowSize, extraItemCount), structuralEqualityPolicy())

  override val value: IntRange
    get() = windowState.value

  private fun setRange(range: IntRange) {
    windowState.value = range
  }

  fun setFirstVisibleItem(firstVisibleItem: Int) {
    // The range is only recomputed when the index actually changes.
    if (firstVisibleItem != this.firstVisibleItem) {
      this.firstVisibleItem = firstVisibleItem
      setRange(computeRange(firstVisibleItem, slidingWindowSize, extraItemCount))
    }
  }

  private companion object RangeCalculator {
    // Snaps the first visible item down to its window start and widens the range by extraItemCount on both sides.
    private fun computeRange(
      firstVisibleItem: Int,
      slidingWindowSize: Int,
      extraItemCount: Int,
    ): IntRange {
      // For example, firstVisibleItem 25 with window 10 gives 20. A window size of 0 throws
      // ArithmeticException.
      val slideWindowIndex = (firstVisibleItem / slidingWindowSize) * slidingWindowSize
      val r = max(slideWindowIndex - extraItemCount, 0)
      // With extra 3, that example becomes 17 until 33. The start is clamped at 0, but the end has
      // no upper bound.
      return r until slideWindowIndex + slidingWindowSize + extraItemCount
    }
  }
}
