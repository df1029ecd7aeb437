/*
 * Carries screen dimensions and device type as strings, so callers must parse width and height
 * themselves.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Misc(
    @Json(name = "screen_width") val screen_width: String,
    @Json(name = "screen_height") val screen_height: String,
    @Json(name = "device_type") val device_type: String
)
