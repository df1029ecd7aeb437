package com.zenrarix.android.ui.tv.screen

import android.net.Uri
import androidx.compose.runtime.Composable
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient

@Suppress("UnusedReceiverParameter", "FunctionName")
object GradientImageLambda {

    /**
     * Thin wrapper: the nullable uri goes to AsyncImageWithGradient unchanged, with no handling of
     * its own.
     */
    @Composable
    fun GradientImage(
        uri: Uri?,
    ) {
        AsyncImageWithGradient(uri = uri)
    }
}
