package textlayout

import androidx.compose.ui.text.style.TextAlign

/**
 * Text alignment of the TV dialogs' centred rows.
 */
object TextAlignValue {
    fun alignment(): TextAlign = TextAlign.Center
}
