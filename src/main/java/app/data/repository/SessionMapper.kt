package app.data.repository

import app.game.db.CentralSessionEntity
import com.zenrarix.android.data.api.model.CentralSession

fun CentralSession.toSession(): CentralSessionEntity =
    mapSession(this)

/**
 * Arguments are positional, so their order must match CentralSessionEntity's constructor. Null strings
 * become empty and null ints become -1; a null gamepad_port maps to -1.
 */
private fun mapSession(dto: CentralSession): CentralSessionEntity =
    CentralSessionEntity(
        dto.id ?: "",
        dto.status ?: "",
        dto.gid ?: -1,
        dto.user_id ?: "",
        dto.started_at ?: "",
        dto.ended_at ?: "",
        dto.zone_id ?: "",
        dto.zone_session_id ?: "",
        dto.extern_client_ip ?: "",
        dto.client_net_type ?: "",
        dto.client_mac ?: "",
        dto.machine_hash ?: "",
        dto.program_error_code ?: -1,
        dto.audio_profile ?: "",
        dto.video_profile ?: "",
        dto.created_at ?: "",
        dto.updated_at ?: "",
        dto.agent_ip_pub ?: "",
        dto.gamepad_port ?: -1,
        dto.control_channel_port ?: -1
    )
