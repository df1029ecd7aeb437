/*
 * Provides the theme text style, then composes the content through the centering box wrapper, so
 * the text inherits that style.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable
import androidx.tv.material3.ProvideTextStyle
import common.ThemeTokens

class StandardDialogTextContent(
    private val content: @Composable () -> Unit,
) {
    
    @Composable
    fun composeTextContent() {
        ProvideTextStyle(ThemeTokens.textStyle) {
            StandardDialogBoxContent(content).composeBoxContent()
        }
    }
}
