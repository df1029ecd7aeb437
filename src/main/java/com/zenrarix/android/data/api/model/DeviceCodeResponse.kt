/*
 * Moshi model of a device-code reply whose property names match the JSON keys exactly.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only verification_uri_complete is nullable, so a reply without it still parses, but if any other
 * key is missing the generated adapter fails.
 */
@JsonClass(generateAdapter = true)
data class DeviceCodeResponse(
    @Json(name = "device_code")
    val device_code: String,
    @Json(name = "user_code")
    val user_code: String,
    @Json(name = "verification_uri")
    val verification_uri: String,
    @Json(name = "verification_uri_complete")
    val verification_uri_complete: String?,
    @Json(name = "expires_in")
    val expires_in: Int,
    @Json(name = "interval")
    val interval: Int
)
