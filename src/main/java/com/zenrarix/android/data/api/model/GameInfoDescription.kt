/*
 * Title and body text of a game's info description, both nullable and defaulting to empty strings.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfoDescription(
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "description")
    val description: String? = ""
)
