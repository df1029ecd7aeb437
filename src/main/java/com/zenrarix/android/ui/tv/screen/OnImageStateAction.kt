/*
 * Callback for a successful Coil image load; invoke forwards the Success state to onImageState.
 */
package com.zenrarix.android.ui.tv.screen

import coil.compose.AsyncImagePainter

internal object OnImageStateAction : Function1<AsyncImagePainter.State.Success, Unit> {
    fun onImageState(state: AsyncImagePainter.State.Success) {
    }

    override fun invoke(state: AsyncImagePainter.State.Success) = onImageState(state)
}
