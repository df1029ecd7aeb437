/*
 * Gamepad describes one controller as parsed by Moshi from JSON: device identifiers, a nested
 * button mapping, a display name and a default flag.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on missing or null required keys, but a missing "default" key
 * becomes false.
 */
@JsonClass(generateAdapter = true)
data class Gamepad(
    @field:Json(name = "product_id") val product_id: Int,
    @field:Json(name = "vendor_id") val vendor_id: Int,
    @field:Json(name = "android_version") val android_version: Int,

    @field:Json(name = "mapping") val mapping: GamepadMapping,
    @field:Json(name = "product_name") val product_name: String,
    @field:Json(name = "default") val default: Boolean = false
)
