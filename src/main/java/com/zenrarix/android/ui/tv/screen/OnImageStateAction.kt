package com.zenrarix.android.ui.tv.screen

import coil.compose.AsyncImagePainter

/**
 * Every image state is accepted and ignored.
 */
internal object OnImageStateAction : Function1<AsyncImagePainter.b_2.d_2, Unit> {
    fun onImageState(state: AsyncImagePainter.b_2.d_2) {
    }

    override fun invoke(p1: AsyncImagePainter.b_2.d_2) = onImageState(p1)
}
