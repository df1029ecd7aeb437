/*
 * Moshi model of a graphics adapter with model, vendor and an integer video memory value; every
 * field is required.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GPUInfo(
    @Json(name = "model")
    val model: String,
    @Json(name = "vendor")
    val vendor: String,
    @Json(name = "vram")
    val vram: Int
)
