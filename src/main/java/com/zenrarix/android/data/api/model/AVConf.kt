package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Encapsula las configuraciones de audio y video.
 *
 * @property aConf La configuración de audio.
 * @property vConf La configuración de video.
 */
@JsonClass(generateAdapter = true)
data class AVConf(
    @Json(name = "aConf")
    val aConf: AConf,
    @Json(name = "vConf")
    val vConf: VConf,
)
