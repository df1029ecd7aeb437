/*
 * Carries an error code and description from a token request failure.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json

/**
 * Both fields are nullable, so either key may be absent.
 */
data class TokenErrorResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "error_description") val error_description: String?,
)
