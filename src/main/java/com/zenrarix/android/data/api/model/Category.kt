/*
 * Id and name pair read from JSON by a Moshi-generated adapter, where both keys are required and
 * must be non-null.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category
    constructor(
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String,
    )
