/*
 * Describes a product JSON object for Moshi, with every field nullable and keeping its default
 * when its key is missing.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These property names keep the snake_case JSON spelling, such as created_at and partner_id,
 * unlike Price's camelCase names.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    var id: String? = "",

    @Json(name = "active")
    var active: Boolean? = false,

    @Json(name = "created_at")
    var created_at: String? = "",

    @Json(name = "updated_at")
    var updated_at: String? = "",

    @Json(name = "description")
    var description: String? = "",

    @Json(name = "name")
    var name: String? = "",

    @Json(name = "metadata")
    var metadata: ProductMetadata? = null,

    @Json(name = "partner_id")
    var partner_id: String? = "",

    )
