package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These are some statistics.
 */
@JsonClass(generateAdapter = true)
data class SNDReport(
    @Json(name = "byteLoss")
    val byteLoss: Float? = 0.1f,
    @Json(name = "frameLoss")
    val frameLoss: Float? = 0.1f,
    @Json(name = "packetLoss")
    val packetLoss: Float? = 0.1f
)
