/*
 * One key/value pair from the info list, where both keys must be present and non-null for Moshi to
 * parse it.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfoItem(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: String
)
