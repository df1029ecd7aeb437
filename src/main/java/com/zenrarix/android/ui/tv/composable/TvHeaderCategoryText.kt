/*
 * Draws one category chip: white text, with an optional white icon to its right, on a rounded
 * rectangle filled with the header background color. The background is a Canvas sized to the
 * chip's content, so the text and icon decide the chip's size and the rectangle fills it.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.px

@Composable
fun TvHeaderCategoryText(text: String, icon: ImageVector? = null) {
    val context = LocalContext.current
    // The color resource is read and turned into a Compose Color on every composition.
    val colorAbyaHeaderBackground = Color(
        context.resources.getColor(
            R.color.abya_header_background
        )
    )
    val iconSize = 24.px

    // This padding lies outside the drawn background, so it spaces chips apart and does not pad
    // inside the rectangle.
    Box(
        modifier = Modifier.padding(12.px),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize makes the canvas take the size the Row measures, without adding to that
        // size itself.
        Canvas(modifier = Modifier.matchParentSize()) {
            // The corner radius of 10f is in raw pixels, not px-extension units.
            drawRoundRect(
                color = colorAbyaHeaderBackground,
                cornerRadius = CornerRadius(10f, 10f)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 8.px padding is the inner margin between the text and the edge of the rectangle.
            Text(
                text = text,
                style = MaterialTheme.typography.bodySmall.copy(Color.White),
                modifier = Modifier.padding(8.px)
            )
            if (icon != null) {
                Spacer(modifier = Modifier.width(2.px))

                // The icon box is 24.px, and its 2.px padding leaves a 20.px square for the glyph.
                Icon(
                    imageVector = icon,
                    contentDescription = "Descripción del Icono",
                    modifier = Modifier
                        .size(iconSize)
                        .padding(2.px),
                    tint = Color.White
                )
            }
        }
    }
}
