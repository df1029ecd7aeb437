/*
 * Wraps the Material 3 AlertDialog so callers control visibility through a show flag rather than
 * by adding or removing the call. Every slot and the container color are passed through unchanged,
 * and dismissButton may be null.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The TV's modal dialog, drawn only while show is true.
 */
@Composable
fun AbyaAlertDialog(
    show: Boolean,
    onDismissRequest: () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    containerColor: Color,
    confirmButton: @Composable () -> Unit
) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            title = title,
            text = text,
            containerColor = containerColor
        )
    }
}
