/*
 * Moshi-generated JSON model for one server entry, with each property read from the JSON key of
 * the same name.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Threshold is the only optional field: if its key is absent, the generated adapter falls back to
 * 200.
 */
@JsonClass(generateAdapter = true)
data class Server(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,

    @Json(name = "provider")
    val provider: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "api")
    val api: String,

    @Json(name = "priority")
    val priority:Int,
    @Json(name = "country")
    val country:String,

    @Json(name = "threshold")
    val threshold:Int = 200
)
