/*
 * Draws the card for one row position. It takes the string at that index and, only when game info
 * is present, passes it to AbyaImageCard. The game's id, the fixed width and height, and the
 * current Compose Android context go along with it.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalContext
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.entity.GameInfoEntity

class AbyaImageTvLazyRowItem(
    private val items: List<String>,
    private val gameInfo: GameInfoEntity?,
    private val width: Dp,
    private val height: Dp
) {

    @Composable
    operator fun invoke(itemScope: TvLazyListItemScope, index: Int) {
        val device = items[index]
        // With null gameInfo the slot emits nothing, so every position in the row stays empty.
        gameInfo?.let { safeInfo ->
            AbyaImageCard(
                LocalContext.current,
                width,
                height,
                device,
                safeInfo.id
            )
        }
    }
}
