/*
 * Interval holds three nullable strings keyed "es", "pt" and "default".
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent key keeps the empty-string default, while an explicit JSON null stores null.
 */
@JsonClass(generateAdapter = true)
class Interval(
    @field:Json(name = "es") var es: String? = "",
    @field:Json(name = "pt") var pt: String? = "",
    @field:Json(name = "default") var default: String? = ""
)
