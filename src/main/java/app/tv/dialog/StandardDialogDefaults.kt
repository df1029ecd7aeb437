package app.tv.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme

/**
 * Contains default values used for [StandardDialog]
 */
@ExperimentalTvMaterial3Api
object StandardDialogDefaults {
    /** The default shape for the alert dialog */
    val shape: Shape = RoundedCornerShape(28.dp)

    /** The default container color for the alert dialog */
    val containerColor: Color
        /**
         * These getters only read composition state, so each call resolves against the theme in
         * effect at that point.
         */
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.surface

    // Material's dialog elevation: level 3
    val elevation: Dp = 6.dp

    /** The default text color for the alert dialog's title */
    val titleContentColor: Color
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.onSurface

    /** The default text color for the alert dialog's content */
    val textContentColor: Color
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.onSurfaceVariant


    val iconContentColor: Color
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.secondary

    val textStyle: TextStyle
        /**
         * Takes the surrounding LocalContentColor at 80% alpha, so body text follows whatever
         * content color the caller provides.
         */
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography.bodyMedium.copy(color = LocalContentColor.current.copy(alpha = .8f))

    val titleTextStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography.headlineSmall

    val buttonsTextStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography.labelLarge

    /**
     * The horizontal insets are kept apart from contentPadding, which applies 24.dp on all four
     * sides.
     */
    val startPadding = 16.dp

    val endPadding = 16.dp

    val contentPadding = PaddingValues(24.dp)
    
    /** The default padding for the title content */
    val titlePadding: PaddingValues = PaddingValues(top = 32.dp)

    /** The default padding for the actions content */
    val actionsPadding: PaddingValues = PaddingValues(top = 20.dp)

    /**
     * Space above the buttons is 24.dp, while actionsPadding uses 20.dp.
     */
    val buttonsPadding: PaddingValues = PaddingValues(top = 24.dp)

    /** The default min width for the alert dialog */
    val minWidth = 280.dp

    /** The default max width for the alert dialog */
    val maxWidth = 560.dp


    val minHeight = 56.dp

}
