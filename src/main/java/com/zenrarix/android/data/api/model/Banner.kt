package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representa un objeto Banner con información de un elemento destacado.
 *
 * @property gid Identificador único global del banner.
 * @property titulo Título del banner, puede ser null; vacío si no se proporciona.
 * @property category Categoría del banner, puede ser null; vacía si no se proporciona.
 */
@JsonClass(generateAdapter = true)
data class Banner(
    /** Identificador global del banner. */
    @Json(name = "gid") val gid: Int,  // Propiedad 'gid' del JSON.
    @Json(name = "titulo") val titulo: String? = "",  // Propiedad 'titulo' del JSON, opcional.
    @Json(name = "category") val category: String? = ""  // Propiedad 'category' del JSON, opcional.
)
