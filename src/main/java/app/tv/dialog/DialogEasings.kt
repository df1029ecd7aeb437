/*
 * Cubic Bezier easing curves for the TV dialog's animations, each running from (0,0) to (1,1)
 * through two control points.
 */
package app.tv.dialog

import androidx.compose.animation.core.CubicBezierEasing

internal object DialogEasings {
    private val primaryEasing = CubicBezierEasing(0.20f, 0.1f, 0f, 1f)
    private val secondaryEasing = CubicBezierEasing(0.18f, 1f, 0.22f, 1f)
    val successEasing = CubicBezierEasing(0.12f, 1f, 0.40f, 1f)
    /**
     * Same y values as successEasing, with the two x control values swapped: 0.40 and 0.12.
     */
    val warningEasing = CubicBezierEasing(0.40f, 1f, 0.12f, 1f)
}
