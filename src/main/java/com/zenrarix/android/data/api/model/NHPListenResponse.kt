/*
 * Decodes a reply with three external ports typed as Int plus a client IP string, so no
 * string-to-number conversion is needed downstream.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NHPListenResponse(
    @Json(name = "externVideoPort") val externVideoPort: Int,
    @Json(name = "externAudioPort") val externAudioPort: Int,
    @Json(name = "externFfbackPort") val externFfbackPort: Int,
    @Json(name = "externClientIp") val externClientIp: String
)
