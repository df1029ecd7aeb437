/*
 * Room entity for one row of the central_session table, with each property stored in the column
 * named by its @ColumnInfo. Room builds rows from these fields when it reads them and writes them
 * back as they are, so the times stay strings and are never parsed here.
 */
package app.game.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String id is the primary key. Every property has a non-null Kotlin type, so each column is
 * stored as NOT NULL. Being a data class, two rows with equal values in every field compare equal.
 */
@Entity(tableName = "central_session")
data class CentralSessionEntity(
    /**
     * 游戏会话ID
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    /**
     * 会话状态
     */
    @ColumnInfo(name = "status")
    val status: String,

    /**
     * 游戏ID
     */
    @ColumnInfo(name = "gid")
    val gid: Int,

    /**
     * 用户ID
     */
    @ColumnInfo(name = "user_id")
    val userId: String,

    /**
     * 开始时间
     */
    @ColumnInfo(name = "started_at")
    val startedAt: String,

    /**
     * 结束时间
     */
    @ColumnInfo(name = "ended_at")
    val endedAt: String,

    /**
     * 机组ID
     */
    @ColumnInfo(name = "zone_id")
    val zoneId: String,

    /**
     * 机组会话ID
     */
    @ColumnInfo(name = "zone_session_id")
    val zoneSessionId: String,

    /**
     * 用户终端网络出口IP地址
     */
    @ColumnInfo(name = "extern_client_ip")
    val externClientIp: String,

    /**
     * 用户终端网络类型
     */
    @ColumnInfo(name = "client_net_type")
    val clientNetType: String,

    /**
     * 用户终端MAC地址
     */
    @ColumnInfo(name = "client_mac")
    val clientMac: String,

    /**
     * 用户设备ID（哈希版本）
     */
    @ColumnInfo(name = "machine_hash")
    val machineHash: String,

    /**
     * 程序启动错误码
     */
    @ColumnInfo(name = "program_error_code")
    val programErrorCode: Int,

    @ColumnInfo(name = "audio_profile")
    val audioProfile: String,

    @ColumnInfo(name = "video_profile")
    val videoProfile: String,

    @ColumnInfo(name = "created_at")
    val createdAt: String,

    @ColumnInfo(name = "updated_at")
    val updatedAt: String,

    @ColumnInfo(name = "agent_ip_pub")
    val agentIpPub: String,

    @ColumnInfo(name = "gamepad_port")
    val gamepadPort: Int,

    @ColumnInfo(name = "control_channel_port")
    val controlChannelPort: Int
)
