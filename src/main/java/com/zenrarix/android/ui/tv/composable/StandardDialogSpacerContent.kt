/*
 * Emits the content followed by a Spacer padded on all sides by the theme spacing, which gives it
 * twice that spacing along each axis.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.ThemeTokens

class StandardDialogSpacerContent(
    private val content: @Composable () -> Unit,
) {
    
    @Composable
    fun composeWithSpacer() {
        content()
        Spacer(modifier = Modifier.padding(ThemeTokens.spacing))
    }
}
