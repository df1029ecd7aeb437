package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representa configuraciones de audio.
 *
 * @param bit_rate Tasa de bits del audio (en formato String).
 * @param channel Número de canales de audio.
 * @param codec_id Identificador del códec de audio.
 * @param frequency Frecuencia de muestreo del audio.
 * @param perfil Perfil del códec de audio.
 * @param sample_format Formato de muestreo del audio.
 */

@JsonClass(generateAdapter = true)
data class AConf(
    @Json(name = "bit_rate")
    val bit_rate: String = "",
    @Json(name = "channel")
    val channel: Int = 0,
    @Json(name = "codec_id")
    val codec_id: String = "",
    @Json(name = "frequency")
    val frequency: Int = 0,
    @Json(name = "perfil")
    val perfil: String = "",
    @Json(name = "sample_format")
    val sample_format: Int = 0,
)
