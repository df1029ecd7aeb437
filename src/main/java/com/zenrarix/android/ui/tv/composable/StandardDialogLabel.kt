/*
 * Applies the dialog content text style as the ambient style, then draws the body through
 * StandardDialogContent so text inside it picks up that style.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.tv.material3.ProvideTextStyle
import style.DialogDefaults

internal class StandardDialogLabel (
    private val scope: ColumnScope,
    private val content: @Composable (() -> Unit)) {

    @Composable
    fun renderLabel() {
        ProvideTextStyle(value = DialogDefaults.contentTextStyle()) {
            StandardDialogContent(scope, content)
                .renderContent()
        }
    }
}
