/*
 * Mutable 2D float vector whose set, scale and copyTo change instances in place.
 */
package util

import kotlin.math.sqrt

/**
 * A 2D vector of floats, changed in place.
 */
class Vector2(var x: Float = 0f, var y: Float = 0f) {

    val length: Float
        get() = sqrt(x * x + y * y)

    fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun copyTo(other: Vector2) {
        other.set(x, y)
    }

    fun scale(factor: Float) {
        x *= factor
        y *= factor
    }

    companion object {
        /**
         * A getter that returns a new Vector2 on each read, so mutating one never alters later
         * ZERO values.
         */
        val ZERO: Vector2
            get() = Vector2()
    }
}
