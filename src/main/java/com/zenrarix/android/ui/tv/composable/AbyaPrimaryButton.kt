/*
 * Draws a TV button labelled from a string resource: white with black text at rest, the
 * abyaPrimary color with white text when focused, and those focused colors at 70% alpha while
 * pressed.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.zenrarix.android.R

@Composable
fun AbyaPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes text: Int,
){
    Button(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.colors(
            containerColor = Color.White,
            contentColor = Color.Black,
            focusedContainerColor = Color(LocalContext.current.getColor(R.color.abyaPrimary)),
            focusedContentColor = Color.White,
            pressedContainerColor = Color(LocalContext.current.getColor(R.color.abyaPrimary)).copy(alpha = 0.7f),
            pressedContentColor = Color.White.copy(alpha = 0.7f)
        )
    ) {
        // The text fills the button width and is centered, so the label stays centered at whatever
        // width the caller's modifier gives the button.
        Text(
            text = LocalContext.current.getString(text),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge.copy(
                textAlign = TextAlign.Center
            )
        )
    }
}
