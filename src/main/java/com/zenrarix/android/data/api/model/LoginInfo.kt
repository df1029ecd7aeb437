/*
 * Holds the two strings sent as a JSON login object; the generated adapter treats both as
 * required.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfo(
    @Json(name = "passwordd") val passwordd: String,
    @Json(name = "uuid") val uuid: String
)

/**
 * Both parameters are Strings, so swapped arguments still compile.
 */
fun createLoginInfo(passwordd: String, uuid: String) = LoginInfo(passwordd, uuid)
