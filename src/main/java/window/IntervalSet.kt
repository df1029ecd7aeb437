/*
 * Keeps an unordered list of integer intervals, which may hold duplicates. Callers can add and
 * remove intervals and ask for the smallest start or largest end across all of them, which scans
 * every stored entry.
 */
package window

import androidx.compose.runtime.collection.mutableVectorOf

internal class IntervalSet {
  private val intervals = mutableVectorOf<Interval>()

  fun isEmpty(): Boolean = intervals.isEmpty()

  fun addInterval(
    start: Int,
    end: Int,
  ): Interval {
    return Interval(start, end).also { intervals.add(it) }
  }

  /**
   * Call only when the set is non-empty, because first() throws on an empty vector.
   */
  fun minStart(): Int {
    var minIndex = intervals.first().start
    val size = intervals.size
    if (size > 0) {
      for (i in 0 until size) {
        val interval = intervals[i]
        if (interval.start < minIndex) {
          minIndex = interval.start
        }
      }
    }
    // Interval already rejects negative starts, so this check cannot fail for stored intervals.
    require(minIndex >= 0) { "negative minIndex" }
    return minIndex
  }

  fun maxEnd(): Int {
    var maxIndex = intervals.first().end
    val size = intervals.size
    if (size > 0) {
      for (i in 0 until size) {
        val range = intervals[i]
        if (range.end > maxIndex) {
          maxIndex = range.end
        }
      }
    }
    return maxIndex
  }

  fun remove(range: Interval) {
    // Equality is by value, so this removes one interval equal to the argument and leaves any
    // duplicates.
    intervals.remove(range)
  }

  /**
   * A start equal to end is allowed (zero length), but a negative start or an end below start
   * throws IllegalArgumentException.
   */
  data class Interval(val start: Int, val end: Int) {
    init {
      require(start >= 0) { "negative start index" }
      require(end >= start) { "end index greater than start" }
    }
  }
}
