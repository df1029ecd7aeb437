package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi applies these defaults only when a key is absent, so a JSON null still gives null; gid
 * falls back to -1.
 */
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
