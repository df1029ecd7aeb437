/*
 * Gathers dialog layout values: a fixed 8 dp spacing and end alignment for the action buttons,
 * plus padding and a text style read from StandardDialogDefaults.
 */
package style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tv.dialog.StandardDialogDefaults

/**
 * The dialog text and actions' defaults, taken from StandardDialogDefaults.
 */
object DialogDefaults {
    fun actionsSpacing(): Dp = 8.dp

    fun actionsAlignment(): Alignment.Horizontal = Alignment.End

    fun spacerPadding(): PaddingValues = StandardDialogDefaults.titlePadding

    /**
     * Callable only from composable code; being read-only, it may read composition state but never
     * emit UI.
     */
    @Composable
    @ReadOnlyComposable
    fun contentTextStyle(): TextStyle = StandardDialogDefaults.textStyle
}
