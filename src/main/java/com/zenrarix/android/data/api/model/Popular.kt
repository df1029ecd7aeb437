/*
 * Maps a popular-game JSON record, read through Moshi, into the app's GameEntry entity, keyed by
 * gid.
 */
package com.zenrarix.android.data.api.model

import app.entity.GameEntry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Popular(
    @field:Json(name = "gid")
    val gid: Int,
    @field:Json(name = "titulo")
    val titulo: String? = "",

    @field:Json(name = "category")
    val category: String? = "",
)

fun Popular.toEntity(): GameEntry {
    // Missing or blank categories fall back to "Arcade"
    val safeCategory: String = if (category.isNullOrBlank()) "Arcade" else category

    /**
     * Unlike category, titulo is passed through unchanged, so a null or empty title reaches
     * GameEntry as is.
     */
    return GameEntry(
        id = gid,
        title = titulo,
        category = safeCategory,
    )
}
