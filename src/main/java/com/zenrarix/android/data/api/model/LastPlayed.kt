/*
 * Moshi's generated adapter reads a last-played JSON record into LastPlayed, and toEntity copies
 * all five fields one-to-one into a PlayedGame.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.PlayedGame

@JsonClass(generateAdapter = true)
data class LastPlayed(
    @Json(name = "gid") val gid: Int,
    @Json(name = "titulo") val titulo: String,
    @Json(name = "category") val category: String,
    @Json(name = "rating_category") val rating_category: String,
    @Json(name = "lastPlayed") val lastPlayed: String
)

/**
 * Converts the API model into its played-game entity.
 */
fun LastPlayed.toEntity() = PlayedGame(
    id           = gid,
    title        = titulo,
    category     = category,
    ratingCategory = rating_category,
    lastPlayed   = lastPlayed
)
