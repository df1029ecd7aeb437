/*
 * Moshi model pairing a game id with its integer valuation; neither field has a default.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionValuation(
    @Json(name = "gameId")  val gameId: Int,
    @Json(name = "valuation")  val valuation: Int
)
