/*
 * Moshi model for a session list reply; a missing JSON key yields error code 0, an empty list or
 * an empty string.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionResponse(
    // error code
    @Json(name = "error_code")       val error_code: Int? = 0,
    // session List Data
    @Json(name = "data")             val data: List<CentralSession>? = listOf(),
    // Session Message
    @Json(name = "message")          val message: String? = ""
)
