/*
 * Moshi model of a close reply, holding an error flag and a numeric game error code, with false
 * and 0 used when a key is absent.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseResponse (
    @Json(name = "error")
    val error: Boolean = false,
    @Json(name = "gameErrorCode")
    val gameErrorCode: Int = 0
)
