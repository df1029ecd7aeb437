/*
 * Carries product display metadata, where each property is non-null with no default, so Moshi
 * fails to parse when any key is missing or null.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductMetadata(
    @Json(name = "title")
    var title: Title,

    @Json(name = "features")
    var features: Features,

    @Json(name = "position")
    var position: Int,

    @Json(name = "session_priority")
    var session_priority: Int,

    @Json(name = "buttonText")
    var buttonText: ButtonText,
)
