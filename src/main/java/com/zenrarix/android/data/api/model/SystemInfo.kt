/*
 * Carries a device's manufacturer and model as two required strings, decoded from JSON.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfo(
    @field:Json(name = "manufacturer") val manufacturer: String,
    @field:Json(name = "model") val model: String
)
