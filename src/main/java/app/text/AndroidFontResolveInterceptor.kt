/*
 * Shifts a font weight by a fixed integer offset and clamps the result to 1..1000. Equality,
 * hashing and the string form depend only on that offset.
 */
package app.text

import androidx.compose.ui.text.font.FontWeight

// Compose's own resolve-interceptor interface is internal to ui-text, so this class stands alone.
internal class AndroidFontResolveInterceptor(private val fontWeightAdjustment: Int) {
    fun interceptFontWeight(fontWeight: FontWeight): FontWeight =
            if (fontWeightAdjustment == 0 || fontWeightAdjustment == Integer.MAX_VALUE) {
                fontWeight
            } else {
                val resultingWeight = fontWeight.weight + fontWeightAdjustment
                // Example: 700 + 300 stays 1000, while 900 + 300 = 1200 clamps to 1000.
                FontWeight(resultingWeight.coerceIn(1, 1000))
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidFontResolveInterceptor) return false
        if (fontWeightAdjustment != other.fontWeightAdjustment) return false
        return true
    }

    override fun hashCode(): Int = fontWeightAdjustment.hashCode()

    override fun toString(): String {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=$fontWeightAdjustment)"
    }
}
