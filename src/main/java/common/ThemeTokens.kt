/*
 * contentHeight and spacing are copied once, when the object initializes; textStyle is read again
 * on each access and, being composable, only inside composition.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.tv.dialog.StandardDialogDefaults

/**
 * The dialog buttons' tokens, taken from StandardDialogDefaults.
 */
object ThemeTokens {
    val contentHeight = StandardDialogDefaults.minHeight

    val spacing = StandardDialogDefaults.buttonsPadding

    val textStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = StandardDialogDefaults.buttonsTextStyle
}
