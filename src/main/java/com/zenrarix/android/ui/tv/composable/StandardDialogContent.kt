/*
 * Places the dialog body under a padded spacer, inside a Box sized by weight within the caller's
 * column.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import style.DialogDefaults

internal class StandardDialogContent(
    private val scope: ColumnScope,
    private val content: @Composable (() -> Unit)) {

    @Composable
    fun renderContent() {
        Spacer(modifier = Modifier.padding(DialogDefaults.spacerPadding()))
        // Weight needs the ColumnScope; fill = false caps the box at its share but lets it stay
        // smaller when the content is short.
        Box(modifier = with(scope) { Modifier.weight(1f, fill = false) }) {
            content.invoke()
        }
    }
}
