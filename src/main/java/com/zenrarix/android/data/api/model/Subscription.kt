package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take these defaults, so an empty string, a discount of -1 or cancelAtPeriodEnd true
 * can also mean the key was missing, while an explicit JSON null gives null. Dates stay as
 * unparsed strings. Fields are var, so an instance can be changed after decoding.
 */
@JsonClass(generateAdapter = true)
data class Subscription (
    // The subscription id
    @Json(name = "id")   var id: String? = "",
    // The subscription created at date
    @Json(name = "created_at")   var createdAt: String? = "",
    // The subscription updated at date
    @Json(name = "updated_at")   var updatedAt: String? = "",
    // The subscription client id
    @Json(name = "client_id")   var clientId: String? = "",
    // The subscription discount
    @Json(name = "discount")   var discount: Int? = -1,
    // The subscription ended at date
    @Json(name = "ended_at")   var endedAt: String? = "",
    // The subscription trial starting date
    @Json(name = "trial_start")   var trialStart: String? = "",
    // The subscription trial end date
    @Json(name = "trial_end")   var trialEnd: String? = "",
    // The subscription current period start
    @Json(name = "current_period_start")     var currentPeriodStart: String? = "",
    // The subscription current period end date
    @Json(name = "current_period_end")     var currentPeriodEnd: String? = "",
    // The subscription billing cycle anchor
    @Json(name = "billing_cycle_anchor")     var billingCycleAnchor: String? = "",
    // Whether the subscription is cancelled at period end
    @Json(name = "cancel_at_period_end")     var cancelAtPeriodEnd: Boolean? = true,
    // The subscription status
    @Json(name = "status")     var status: String? = "",
    // The subscription price id
    @Json(name = "price_id")     var priceId: String? = "",
    // The subscription price
    @Json(name = "price")     var price: Price? = null
)
