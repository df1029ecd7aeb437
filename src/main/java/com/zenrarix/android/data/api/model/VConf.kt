/*
 * Holds video encoder settings decoded from JSON by a Moshi-generated adapter.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so absent keys decode as 0 or an empty string, and VConf() with no
 * arguments builds an all-default instance.
 */
@JsonClass(generateAdapter = true)
data class VConf(
    @field:Json(name = "avg_bit_rate") val avg_bit_rate: Int = 0,
    @field:Json(name = "codec_id") val codec_id: String = "",
    @field:Json(name = "fps") val fps: Int = 0,
    @field:Json(name = "gop") val gop: Int = 0,
    @field:Json(name = "perfil") val perfil: String = "",
    @field:Json(name = "pixel_format") val pixel_format: Int = 0,
    @field:Json(name = "preset") val preset: Int = 0,
    @field:Json(name = "rate_control") val rate_control: Int = 0,
    @field:Json(name = "x_res") val x_res: Int = 0,
    @field:Json(name = "y_res") val y_res: Int = 0
)
