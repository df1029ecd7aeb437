/*
 * Moshi body with a label and a code; when they are not set, it uses the label shown and 0.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseSessionBody(
    @Json(name = "label")
    val label: String = "ABYA_UKNOWN_ERROR",
    @Json(name = "code")
    val code: Int = 0
)
