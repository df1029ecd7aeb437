/*
 * Draws one related-game card per row position. It hands the game at that index, plus the context,
 * size and navigation controller fixed at construction, to AbyaTarjetaConImagenRelacionado.
 */
package com.zenrarix.android.ui.tv.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.entity.GameEntity
import androidx.navigation.NavHostController

class AbyaTvLazyRowRelatedItem(
    private val items: List<GameEntity>,
    private val context: Context,
    private val width: Dp,
    private val height: Dp,
    private val navHostController: NavHostController
) {

    @Composable
    operator fun invoke(itemScope: TvLazyListItemScope, index: Int) {
        val item = items[index]
        // Height is passed before width here, the reverse of the constructor's order.
        AbyaTarjetaConImagenRelacionado(context, height, width, item, navHostController)
    }
}
