/*
 * Pairs a country id with a rating string in one Moshi-mapped JSON object.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable with defaults, so an explicit JSON null stays null while an absent key
 * takes the default.
 */
@JsonClass(generateAdapter = true)
data class GameRatingItem(
    @Json(name = "country_id")
    val country_id:String?="BR",
    @Json(name = "rating")
    val rating:String?="L"
)
