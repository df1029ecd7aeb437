/*
 * Moshi model of string lists under the keys es, pt and default; the properties are var, so each
 * list can be replaced after parsing.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Features(
    @Json(name = "es")
    var es: List<String>,
    @Json(name = "pt")
    var pt: List<String>,
    @Json(name = "default")
    var default: List<String>
)
