/*
 * Describes one network interface by IP address, MAC and type, each a required JSON string.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetIface(
    @Json(name = "ip_address") val ip_address: String,
    @Json(name = "mac") val mac: String,
    @Json(name = "type") val type: String
)
