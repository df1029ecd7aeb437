/*
 * Moshi's generated adapter reads a price JSON object into these nullable, mutable properties. A
 * missing key keeps the property's default, and the metadata and product keys parse into nested
 * model types.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing unit_amount key leaves unitAmount at -1, while an explicit JSON null sets it to null,
 * so the two cases stay distinct.
 */
@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "id")
    var id: String? = "",

    @Json(name = "active")
    var active: Boolean? = false,

    @Json(name = "created_at")
    var createdAt: String? = "",

    @Json(name = "updated_at")
    var updatedAt: String? = "",

    @Json(name = "unit_amount")
    var unitAmount: Int? = -1,

    @Json(name = "recurring_interval")
    var recurringInterval: String? = "",

    @Json(name = "currency")
    var currency: String? = "",

    @Json(name = "metadata")
    var metadata: PriceMetadata? = null,

    @Json(name = "product_id")
    var productId: String? = "",

    @Json(name = "product")
    var product: Product? = null,

    )
