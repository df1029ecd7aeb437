/*
 * Moshi JSON pair holding a server id and its ping as a Long.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerPing(
    @Json(name = "id")
    val id: String,
    @Json(name = "ping")
    val ping: Long
)
