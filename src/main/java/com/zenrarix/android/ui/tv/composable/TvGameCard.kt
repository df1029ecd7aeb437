/*
 * Shows one game as a focusable TV card, with a landscape cover image cropped to fill it. Focus on
 * the card reports the game through onFocusGame, and clicks go to onClick. A white border marks
 * the focused card, and a caller can pass its own FocusRequester to move focus to the card.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import coil.compose.AsyncImage
import com.zenrarix.android.ui.tv.util.px
import config.CoverDefaults
import app.entity.GameEntity as Game
import app.util.ImageLoader

@Composable
fun TvGameCard(
    game: Game,
    requester: FocusRequester = FocusRequester(),
    onFocusGame: (Game) -> Unit,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .width(350.px())
            .height(200.px())
            .padding(start = 5.px(), end = 15.px())
            .focusRequester(requester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) onFocusGame(game)
            },
        border = CardDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, Color.White)
            )
        )
    ) {
        AsyncImage(
            model = ImageLoader.buildUrl(LocalContext.current, CoverDefaults.baseUrl(), game.id, "boxshot_landscape.webp"),
            contentDescription = game.title ?: "",
            contentScale = ContentScale.Crop,
        )
    }
}
