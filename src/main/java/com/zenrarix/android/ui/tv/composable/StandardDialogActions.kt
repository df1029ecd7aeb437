/*
 * Lays out a dialog's actions in a row with DialogDefaults spacing and alignment, drawing the
 * primary action and then the optional secondary one inside it.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable
import style.DialogDefaults

internal class StandardDialogActions(
    private val primary: @Composable (() -> Unit),
    private val secondary: @Composable (() -> Unit)?) {

    @Composable
    fun renderActions() {
        DialogActionRow(DialogDefaults.actionsSpacing()
            , DialogDefaults.actionsAlignment()) {
            StandardDialogPrimaryAction(primary, secondary)
                .renderPrimaryAction()
        }
    }
}
