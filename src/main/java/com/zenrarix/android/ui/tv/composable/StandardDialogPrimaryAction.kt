/*
 * Draws the primary action and then, only when one is given, the secondary action, both in the
 * caller's layout.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

internal class StandardDialogPrimaryAction(
    private val primary: @Composable (() -> Unit),
    private val secondary: @Composable (() -> Unit)?) {

    @Composable
    fun renderPrimaryAction() {
        primary.invoke()
        if (secondary != null) {
            secondary.invoke()
        }
    }
}
