/*
 * Holds a JSON object mapped by a Moshi adapter generated at build time, whose eight keys each
 * match a same-named property.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so Moshi throws when any key is absent or null in
 * the input.
 */
@JsonClass(generateAdapter = true)
data class GameLaunch(
    @Json(name = "name")
    val name: String,
    @Json(name = "length")
    val length: Int,
    @Json(name = "severity")
    val severity: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "position")
    val position: String,
    @Json(name = "file")
    val file: String,
    @Json(name = "line")
    val line: String,
    @Json(name = "routine")
    val routine: String
)
