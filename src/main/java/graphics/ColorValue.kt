package graphics

import androidx.compose.ui.graphics.Color

/**
 * Text colours of the TV dialogs, on their dark background.
 */
object ColorValue {
    fun textColor(): Color = Color.White

    fun alternateTextColor(): Color = Color.LightGray
}
