/*
 * Carries a play-time value, a session priority and two Eula lists, converted to and from JSON by
 * a Moshi-generated adapter.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanPlayBody
    /**
     * Keys absent from parsed JSON take these defaults, while explicit JSON nulls stay null.
     */
    constructor(
        @Json(name = "max_play_time")
        val max_play_time: Int? = 10,
        @Json(name = "session_priority")
        val session_priority: Int? = -1,
        @Json(name = "acceptedEulas")
        val acceptedEulas: List<Eula>? = emptyList(),
        @Json(name = "pendingEulas")
        val pendingEulas: List<Eula>? = emptyList(),
    )
