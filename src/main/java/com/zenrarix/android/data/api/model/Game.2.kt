package com.zenrarix.android.data.api.model

import app.entity.Game2

/**
 * Null gid maps to -1 and null titulo to empty; categoria is the first tag, else "Arcade"; premium
 * is always false.
 */
fun Game.toEntity(free: Boolean = false): Game2 {
    return Game2(
        gid=this.gid ?: -1,
        titulo = this.titulo ?: "",
        descripcion = this.descripcion,
        premium = false,
        categoria = this.tags?.firstOrNull()?:"Arcade",
        path = this.cover_url,
        path_hover = this.hover_url,
        tags = this.tags ?: listOf(),
        id = this.id,
        free = free,
        small_description = this.shortDescription,
        playersOnline3m = this.players,
        rating = this.rating?.rating
    )
}
