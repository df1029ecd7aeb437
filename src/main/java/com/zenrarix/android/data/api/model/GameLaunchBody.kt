/*
 * Carries launch parameters as JSON through a generated Moshi adapter: a game id, a client IP,
 * several port numbers, and the client's display and language settings.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ports are strings, not numbers, so they serialize as quoted JSON values. The last four
 * properties have defaults (1280 wide, 720 high, gamepad 1, language "en") that apply when a
 * caller omits them or those keys are absent; the other ten are required.
 */
@JsonClass(generateAdapter = true)
data class GameLaunchBody(
    @Json(name = "videoPort")
    val videoPort:String,
    @Json(name = "audioPort")
    val audioPort:String,
    @Json(name = "ffBackPort")
    val ffBackPort:String,
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "gamepadPort")
    val gamepadPort:String,
    @Json(name = "statisticsPort")
    val statisticsPort:String,
    @Json(name = "clientIp")
    val clientIp:String,
    @Json(name = "externVideoPort")
    val externVideoPort:String,
    @Json(name = "externAudioPort")
    val externAudioPort:String,
    @Json(name = "externFfbackPort")
    val externFfbackPort:String,
    @Json(name = "clientHeight")
    val clientHeight:String="720",
    @Json(name = "clientWidth")
    val clientWidth:String="1280",
    @Json(name = "gamepad")
    val gamepad:Int=1,
    @Json(name = "language")
    val language:String="en"
)
