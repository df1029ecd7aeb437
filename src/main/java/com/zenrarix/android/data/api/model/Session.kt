package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Session Data
 */
@JsonClass(generateAdapter = true)
data class Session(
    @Json(name = "video_port")
    val video_port: String? = "",

    @Json(name = "audio_port")
    val audio_port: String? = "",

    @Json(name = "ffback_port")
    val ffback_port: String? = "",

    @Json(name = "gamepad_port")
    val gamepad_port: String? = "",

    @Json(name = "clock_port")
    val clock_port: String? = "",

    @Json(name = "statistics_port")
    val statistics_port: String? = "",

    @Json(name = "sessionId")
    val sessionId: String? = "",

    @Json(name = "agent_ip_pub")
    val agent_ip_pub: String? = "",

    @Json(name = "interval")
    val interval: Long? = 0,

    @Json(name = "session_id")
    val session_id: String? = ""

)
