package app.tv.dialog

import androidx.compose.animation.core.CubicBezierEasing

/**
 * Every entry is a cubic Bézier easing curve, not a color value.
 */
internal object ColorPalette {
    private val primaryColor = CubicBezierEasing(0.20f, 0.1f, 0f, 1f)
    private val secondaryColor = CubicBezierEasing(0.18f, 1f, 0.22f, 1f)
    val successColor = CubicBezierEasing(0.12f, 1f, 0.40f, 1f)
    val warningColor = CubicBezierEasing(0.40f, 1f, 0.12f, 1f)
}
