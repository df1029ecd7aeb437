/*
 * Models the JSON body that opens a new session, serialized through Moshi generated adapters. It
 * carries a server id, a network interface, a nested platform description, game identifiers, a
 * quality and a session id. createNewSession takes flat values and assembles the nested NetIface
 * and PlatformInfo tree, so callers need not build the sub-objects themselves.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults for quality (720) and session_id (empty) apply only when the constructor or adapter
 * leaves them out. createNewSession always passes both, so its callers never get these defaults.
 */
@JsonClass(generateAdapter = true)
data class NewSession(
    @field:Json(name = "perfTestSrvId")
    val perfTestSrvId: String,

    @field:Json(name = "netIface")
    val netIface: NetIface,

    @field:Json(name = "platformInfo")
    val platformInfo: PlatformInfo,

    @field:Json(name = "gid")
    val gid: Int,

    @field:Json(name = "game_id")
    val game_id: String,

    @field:Json(name = "quality")
    val quality: Int = 720,

    @field:Json(name = "session_id")
    val session_id: String = ""

)

fun createNewSession(
    width: String,
    height: String,
    device: String,
    perfTestSrvId: String,
    ipAddress: String,
    mac: String,
    type: String,
    syManufacturer: String,
    syModel: String,
    osArch: String,
    osRelease: String,
    osDistro: String,
    cpuManufacturer: String,
    cpuModel: String,
    cpuCores: Int,
    cpuSpeed: String,
    memTotal: Int,
    gpuModel: String,
    gpuVendor: String,
    gpuVram: Int,
    gid: Int,
    game_id: String,
    quality: Int,
    session_id: String

): NewSession {
    /**
     * The inner constructors take positional arguments. Reordering same-typed parameters such as
     * osArch and osRelease would still compile, but each value would land under the wrong JSON
     * key.
     */
    return NewSession(

        perfTestSrvId = perfTestSrvId,
        netIface = NetIface(
            ip_address = ipAddress,
            mac = mac,
            type = type,
        ),
        platformInfo = PlatformInfo(
            Misc(
                screen_width = width,
                screen_height = height,
                device_type = device,
            ),
            SystemInfo(
                syManufacturer,
                syModel
            ),
            OsInfo(
                osArch,
                osRelease,
                osDistro
            ),
            CpuInfo(
                cpuManufacturer,
                cpuModel,
                cpuCores,
                cpuSpeed
            ),
            MemInfo(
                memTotal
            ),
            GPUInfo(
                gpuModel,
                gpuVendor,
                gpuVram
            )
        ),
        gid = gid,
        game_id = game_id,
        quality = quality,
        session_id = session_id
    )
}
