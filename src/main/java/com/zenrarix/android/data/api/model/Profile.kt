/*
 * Maps a profile JSON object in which only username is required, and the JSON key countryname
 * fills country_name.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields other than username default to an empty string when their key is missing, but an explicit
 * JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "username")
    val username: String,
    @Json(name = "profile_name")
    val profile_name: String? = "",
    @Json(name = "real_name")
    val real_name: String? = "",
    @Json(name = "birthday")
    val birthday: String? = "",
    @Json(name = "countryname")
    val country_name: String? = "",
)
