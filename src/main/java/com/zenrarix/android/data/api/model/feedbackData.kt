/*
 * Carries one feedback report serialized as JSON by a generated Moshi adapter.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null without a default, so parsing fails when any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class feedbackData(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "product") val product: String,
    @Json(name = "description") val description: String,
    @Json(name = "type") val type: String,
    @Json(name = "valuation") val valuation: String,
    @Json(name = "os") val os: String,
    @Json(name = "device") val device: String,
    @Json(name = "sessionPriority") val sessionPriority: Int
)
