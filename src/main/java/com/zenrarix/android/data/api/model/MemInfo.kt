/*
 * Wraps one JSON integer, total; parsing fails when it is absent.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemInfo(
    @Json(name = "total") val total: Int
)
