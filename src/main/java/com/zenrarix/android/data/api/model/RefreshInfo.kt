/*
 * Moshi JSON payload holding one required uuid string, key "uuid".
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshInfo(
    @Json(name = "uuid")
    val uuid: String
)
