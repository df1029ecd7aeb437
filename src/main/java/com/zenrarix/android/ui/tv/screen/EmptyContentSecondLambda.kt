package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.Composable

@Suppress("UnusedReceiverParameter", "FunctionName")
object EmptyContentSecondLambda {

    /**
     * Emits no UI. Its own object keeps this EmptyContent apart from EmptyContentLambda's.
     */
    @Composable
    fun EmptyContent() {
    }
}
