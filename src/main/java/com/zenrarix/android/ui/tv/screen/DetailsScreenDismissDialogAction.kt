/*
 * Callable action that passes its held dialog-type state to dialogTypeValueOf when invoked.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.State

class DetailsScreenDismissDialogAction(dialogType: State<DialogType>) : () -> Unit {
    private val dialogType = dialogType

    @Override
    override fun invoke() {
        dialogTypeValueOf(dialogType)
    }
}
