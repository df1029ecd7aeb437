/*
 * Shows the header for one game: a logo image fetched from a URL built from the cover base URL and
 * the game id, then a centered row of category chips for rating, player count and the first two
 * tags, then the short description. The whole column sits inside AnimatedContent keyed on the
 * game, so passing a different game cross-fades the old header into the new one. Each successful
 * logo load is handed back to the caller through the success callback.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.Text
import config.CoverDefaults
import app.entity.GameEntity
import app.util.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.zenrarix.android.ui.tv.util.px

@Composable
fun TvHeader(game: GameEntity, modifier: Modifier, success: (AsyncImagePainter.State.Success) -> Unit) {
    // Both sizes come from the px extension; the logo width also bounds the description text
    // further down.
    val logoImageWidth: Dp = 540.px
    val logoImageHeight: Dp = 260.px

    // When the target game changes, fade-in and fade-out both run for 500 ms at once. The content
    // lambda reads the game from its own parameter rather than the outer one, so the outgoing
    // header keeps showing the previous game while it fades.
    AnimatedContent(
        targetState = game,
        modifier = modifier,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 500
                )
            ).togetherWith(
                fadeOut(
                    animationSpec = tween(
                        durationMillis = 500
                    )
                )
            )
        },
        contentAlignment = Alignment.CenterStart,
        label = ""
    ) {
        // The URL changes only with the game id; the file name is always "logo.webp".
        val logoUrl =
            ImageLoader.buildUrl(
                LocalContext.current,
                CoverDefaults.baseUrl(),
                it.id,
                "logo.webp",
            )

        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ContentScale.Inside shrinks a larger logo to fit the fixed box but never enlarges a
            // smaller one. onSuccess receives the success state on every successful load.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(logoUrl)
                    .build(),
                modifier = Modifier
                    .width(logoImageWidth)
                    .height(logoImageHeight)
                    .fillMaxWidth(0.5f),
                contentDescription = null,
                onSuccess = success,
                contentScale = ContentScale.Inside
            )

            Row(
                modifier = Modifier.wrapContentSize().align(alignment = Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center
            ) {
                // A rating of 12 shows "12+". A null rating leaves the chip out, but the spacer
                // after it is still added.
                it.rating?.let { rating ->
                    TvHeaderCategoryText(text = "$rating+")
                }
                Spacer(modifier = Modifier.width(2.px))
                // The player count is cut to a whole number, so 4.0 becomes "4".
                it.players?.let { players ->
                    TvHeaderCategoryText(
                        text = players.toInt().toString(),
                        icon = Icons.Default.Person
                    )
                }
                Spacer(modifier = Modifier.width(2.px))
                // Only the first two tags are shown. ["Action", "RPG"] gives "Action • RPG".
                // ["Action"] gives "Action " with no bullet. An empty list still draws a chip that
                // holds just a space.
                it.tags?.toList()?.let { tag ->
                    TvHeaderCategoryText(text = "${tag.getOrNull(0) ?: ""} ${if (tag.size > 1) "• " else ""}${tag.getOrNull(1) ?: ""}")
                }
                Spacer(modifier = Modifier.width(2.px))
            }
            // A game without a short description shows an empty line. The text wraps at the logo
            // width and is cut with an ellipsis after two lines.
            Text(
                text = it.shortDescription ?: "",
                style = MaterialTheme.typography.bodySmall.copy(Color.White),
                modifier = Modifier
                    .padding(top = 20.px)
                    .width(logoImageWidth),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
