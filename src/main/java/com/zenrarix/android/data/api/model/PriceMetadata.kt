/*
 * Holds a price's metadata, a price string and a nested Interval, each nullable and keeping its
 * default when missing.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceMetadata
    (
    @Json(name = "price")
    var price: String? = "",

    @Json(name = "interval")
    var interval: Interval? = null,
)
