/*
 * Holds one text in three variants, keyed "es", "pt" and "default".
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three properties are vars and required, so callers can overwrite a variant after decoding.
 */
@JsonClass(generateAdapter = true)
data class Title(
    @field:Json(name = "es") var es: String,
    @field:Json(name = "pt") var pt: String,
    @field:Json(name = "default") var default: String
)
