/*
 * Describes one central session record with ids, timestamps, network details, media profiles and
 * ports, parsed from JSON by a Moshi-generated adapter. Every field is nullable and has a default,
 * so missing keys give empty strings or -1 instead of making parsing fail.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CentralSession
/**
 * An empty string or -1 means the key was missing from the JSON, while an explicit JSON null
 * arrives as null, so callers must check for both.
 */
constructor(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "gid")
    val gid: Int? = -1,
    @Json(name = "user_id")
    val user_id: String? = "",
    @Json(name = "started_at")
    val started_at: String? = "",
    @Json(name = "ended_at")
    val ended_at: String? = "",
    @Json(name = "zone_id")
    val zone_id: String? = "",
    @Json(name = "zone_session_id")
    val zone_session_id: String? = "",
    @Json(name = "extern_client_ip")
    val extern_client_ip: String? = "",
    @Json(name = "client_net_type")
    val client_net_type: String? = "",
    @Json(name = "client_mac")
    val client_mac: String? = "",
    @Json(name = "machine_hash")
    val machine_hash: String? = "",
    @Json(name = "program_error_code")
    val program_error_code: Int? = -1,
    @Json(name = "audio_profile")
    val audio_profile: String? = "",
    @Json(name = "video_profile")
    val video_profile: String? = "",
    @Json(name = "created_at")
    val created_at: String? = "",
    @Json(name = "updated_at")
    val updated_at: String? = "",
    @Json(name = "agent_ip_pub")
    val agent_ip_pub: String? = "",
    @Json(name = "gamepad_port")
    val gamepad_port: Int? = -1,
    @Json(name = "control_channel_port")
    val control_channel_port: Int? = -1
)
