/*
 * Maps one JSON video object, parsed by a generated Moshi adapter, to a GameRef database row
 * through toEntity.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.GameRef

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "gid") val gid: Int,
    @Json(name = "titulo") val titulo: String,
    @Json(name = "category") val category: String,
    @Json(name = "rating_category") val rating_category: String

)
/**
 * Arguments are positional, so GameRef's constructor order must match.
 */
fun Video.toEntity(): GameRef {
    return GameRef(
        gid, titulo, category, rating_category
    )
}
