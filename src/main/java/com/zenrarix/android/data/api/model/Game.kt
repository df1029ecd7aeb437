/*
 * Game is the JSON shape of one game from the API, and toEntity turns it into the app's
 * GameEntity. Moshi uses the defaults only when a key is absent, while an explicit JSON null still
 * gives null, so toEntity replaces nulls where the entity needs a value.
 */
package com.zenrarix.android.data.api.model

import app.entity.GameEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "gid")
    val gid: Int? = -1,
    @Json(name = "titulo")
    val titulo: String? = "",
    @Json(name = "descripcion")
    val descripcion: String? = "",
    @Json(name = "cover_url")
    val cover_url: String? = "",
    @Json(name = "hover_url")
    val hover_url: String? = "",
    @Json(name = "tags")
    val tags: List<String>? = emptyList(),
    @Json(name = "shortDescription")
    val shortDescription: String? = "",
    @Json(name = "players")
    val players: Int? = 1,
    @Json(name = "rating")
    val rating: GameRatingItem? = null
)

/**
 * Null gid maps to -1 and null titulo to empty; ratingCategory is the first tag, else "Arcade";
 * indie is always false. The CDN's id is the game's uuid.
 */
fun Game.toEntity(free: Boolean = false): GameEntity {
    /**
     * The free flag comes only from the caller. Tags ["Puzzle","Co-op"] give ratingCategory
     * "Puzzle", and an empty or null list gives "Arcade". A null rating object gives a null
     * rating.
     */
    return GameEntity(
        id = this.gid ?: -1,
        title = this.titulo ?: "",
        descripcion = this.descripcion,
        indie = false,
        ratingCategory = this.tags?.firstOrNull()?:"Arcade",
        coverUrl = this.cover_url,
        hoverUrl = this.hover_url,
        tags = this.tags ?: listOf(),
        uuid = this.id,
        free = free,
        shortDescription = this.shortDescription,
        players = this.players,
        rating = this.rating?.rating
    )
}
