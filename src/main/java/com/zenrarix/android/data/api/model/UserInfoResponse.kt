/*
 * Maps user-info claims, such as "sub" and "preferred_username", onto differently named Kotlin
 * properties.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only userId is required; every other claim is nullable and may be missing from the response.
 */
@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "sub") val userId: String,
    @Json(name = "name") val fullName: String?,
    @Json(name = "preferred_username") val username: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "given_name") val givenName: String?,
    @Json(name = "family_name") val familyName: String?
)
