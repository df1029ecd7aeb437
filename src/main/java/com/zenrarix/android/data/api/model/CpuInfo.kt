/*
 * Moshi model of a processor with manufacturer, model, core count and speed, where the speed is
 * text; every field is required and none has a default.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpuInfo(
    @Json(name = "manufacturer")
    val manufacturer: String,
    @Json(name = "model")
    val model: String,
    @Json(name = "cores")
    val cores: Int,
    @Json(name = "speed")
    val speed: String
)
