package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.Composable

@Suppress("UnusedReceiverParameter", "FunctionName")
object EmptyContentLambda {

    /**
     * Emits no UI, so calling it adds nothing visible to the composition.
     */
    @Composable
    fun EmptyContent() {
    }
}
