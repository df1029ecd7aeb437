/*
 * Holds a rectangle as left, top, right and bottom edges that cannot change after construction,
 * and converts to and from android.graphics.Rect. Equality covers all four edges. Width and height
 * are derived as right minus left and bottom minus top; for example, edges 10, 20, 110, 70 give
 * width 100 and height 50.
 */
package app.window

import android.graphics.Rect

class Bounds {
    private val left: Int
    private val top: Int
    private val right: Int
    private val bottom: Int

    constructor(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun getHeight(): Int = bottom - top
    fun getLeft(): Int = left
    fun getTop(): Int = top
    fun getWidth(): Int = right - left

    /**
     * True only when both width and height are zero; a rectangle with zero width but nonzero
     * height is not empty by this test.
     */
    fun isEmpty(): Boolean = getHeight() == 0 && getWidth() == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes null or any object that is not a Bounds return false
        // before the cast.
        if (javaClass != other?.javaClass) return false

        val bounds = other as Bounds
        if (left != bounds.left) return false
        if (top != bounds.top) return false
        if (right != bounds.right) return false
        return bottom == bounds.bottom
    }

    fun toRect(): Rect = Rect(left, top, right, bottom)

    /**
     * Combines the edges in the same order equals compares them, so equal bounds give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * Produces text such as Bounds { [10,20,110,70] }.
     */
    override fun toString(): String = buildString {
        append(Bounds::class.java.simpleName)
        append(" { [")
        append(left)
        append(",")
        append(top)
        append(",")
        append(right)
        append(",")
        append(bottom)
        append("] }")
    }
}
