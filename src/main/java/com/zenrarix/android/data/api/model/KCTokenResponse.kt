/*
 * KCTokenResponse parses an OAuth 2.0 token endpoint reply into tokens, an expiry in seconds, a
 * scope and error fields.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * access_token and token_type are non-null, so an error-only body fails to parse.
 */
@JsonClass(generateAdapter = true)
data class KCTokenResponse(
    @Json(name = "access_token") val access_token: String,
    @Json(name = "token_type") val token_type: String,
    @Json(name = "refresh_token") val refresh_token: String?,
    @Json(name = "expires_in") val expires_in: Int,
    @Json(name = "id_token") val id_token: String?,
    @Json(name = "scope") val scope: String?,
    @Json(name = "error") val error: String?,
    @Json(name = "error_description") val error_description: String?
)
