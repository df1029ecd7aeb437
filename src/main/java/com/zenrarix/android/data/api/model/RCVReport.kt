package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These are some statistics.
 */
@JsonClass(generateAdapter = true)
data class RCVReport(
    @Json(name = "averageNetworkLatency")
    val averageNetworkLatency: Int? = 15,
    @Json(name = "averageVideoLatency")
    val averageVideoLatency: Int? = 35,
    @Json(name = "estimatedBW")
    val estimatedBW: Int? = 20000000
)
