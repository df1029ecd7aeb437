package app.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.s_2

@Immutable
internal class DefaultFontFamily : s_2() {
    /**
     * Prints as FontFamily.Default, so logs show the default family's public name.
     */
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
