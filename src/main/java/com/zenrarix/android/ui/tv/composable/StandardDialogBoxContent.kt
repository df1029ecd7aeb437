/*
 * Wraps the content in a Box that centers it both ways. The Box has a minimum height from the
 * theme's content height and, because the width is Unspecified, no minimum width.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import common.ThemeTokens

class StandardDialogBoxContent(
    private val content: @Composable () -> Unit,
) {
    
    @Composable
    fun composeBoxContent() {
        Box(
            modifier = Modifier.defaultMinSize(Dp.Unspecified, ThemeTokens.contentHeight),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
