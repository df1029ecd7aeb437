/*
 * Parses a JSON object whose single field, api, is a string.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Zone(
    @Json(name = "api") val api: String
)
