/*
 * The age classification of a game: an age number and its description text, each defaulting when
 * absent.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfoClasification(
    @Json(name = "age")
    val age: Int? = 0,
    @Json(name = "description")
    val description: String? = ""
)
