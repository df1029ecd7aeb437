/*
 * Decodes a subscription's payment and expiration details from JSON through a Moshi-generated
 * adapter.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so a payload missing any key fails to decode, and
 * expirationDate stays a raw string.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionStatus(
    @field:Json(name = "paymentMethod") val paymentMethod: String,
    @field:Json(name = "transactionStatus") val transactionStatus: String,
    @field:Json(name = "currency") val currency: String,
    @field:Json(name = "amount") val amount: Double,
    @field:Json(name = "expirationDate") val expirationDate: String,
    @field:Json(name = "active") val active: Boolean,
    @field:Json(name = "hasActivePaymentMethod") val hasActivePaymentMethod: Boolean
)
