package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * The dialog's action buttons in one row, spaced and aligned as given.
 */
@Composable
internal fun DialogActionRow(spacing: Dp, alignment: Alignment.Horizontal, content: @Composable () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(spacing, alignment)) { content() }
}
