/*
 * Interpolates between two font weights and clamps the result to 1..1000. For example, 400 to 700
 * at 0.5 gives 550.
 */
package app.text

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.util.lerp

internal object FontWeightLerp {
    fun lerpFontWeight(start: FontWeight, stop: FontWeight, fraction: Float): FontWeight {
        val startWeight = lerp(start.weight, stop.weight, fraction)
        // Fractions outside 0..1 extrapolate before clamping: 400 to 700 at 3 gives 1300, which
        // becomes 1000.
        return FontWeight(startWeight.coerceIn(1, 1000))
    }
}
