/*
 * Holds three port values as strings under snake_case keys, unlike the integer ports in
 * NHPListenResponse.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NHPListen(
    @Json(name = "video_port") val video_port: String,
    @Json(name = "audio_port") val audio_port: String,
    @Json(name = "ffback_port") val ffback_port: String
)
