package com.zenrarix.android.ui.tv.screen

import app.entity.GameEntity

/** Content type of each item: looks the item up and always answers null. */
class AbyaTvLazyRowRelatedKey(
    private val items: List<GameEntity>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
