package com.zenrarix.android.ui.tv.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.entity.Game2
import session.CentralSessionDaoImpl

class AbyaTvLazyRowRelatedItem(
    private val items: List<Game2>,
    private val context: Context,
    private val width: Float,
    private val height: Float,
    private val sessionApi: CentralSessionDaoImpl
) {

    @Composable
    operator fun invoke(itemScope: TvLazyListItemScope, index: Int) {
        // Throws for an index outside items.
        val item = items[index]
        // Draws with the context given at construction, not LocalContext.
        RelatedGameCard(context, width, height, item, sessionApi)
    }
}
