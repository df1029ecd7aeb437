/*
 * Reports a boolean nhp flag with external video and audio ports and a client IP, kept as strings;
 * the key casing must match exactly.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NHPStatus(
    @Json(name = "nhp") val nhp: Boolean,
    @Json(name = "extVideoPort") val extVideoPort: String,
    @Json(name = "extAudioPort") val extAudioPort: String,
    @Json(name = "extClientIP") val extClientIP: String
)
