/*
 * Shows an image that Coil loads from a Uri, cropped to fill its space. Over it lies a full-size
 * horizontal gradient that runs from opaque black at the left edge to transparent at the right.
 */
package com.zenrarix.android.ui.tv.composable

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun AsyncImageWithGradient(uri: Uri?) {
    Box {
        // No content description is given, so accessibility services treat the image as
        // decorative.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uri)
                .build(),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Declared after the image, so it is drawn over it, darkening the left side while leaving
        // the right side as the image shows it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.Black,
                            Color.Transparent,
                        )
                    )
                )
        )
    }
}
