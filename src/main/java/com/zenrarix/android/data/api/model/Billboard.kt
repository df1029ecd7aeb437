package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representa un objeto Billboard que encapsula información sobre un elemento destacado.
 *
 * @property gid Identificador global único de la cartelera.
 * @property titulo Título de la cartelera, puede ser null; vacío si no se proporciona.
 * @property category Categoría de la cartelera, puede ser null; vacía si no se proporciona.
 */
@JsonClass(generateAdapter = true)
data class Billboard(
    /** Identificador global único de la cartelera. */
    @Json(name = "gid") val gid: Int,  // Propiedad 'gid' del JSON que contiene el identificador único de la cartelera.
    @Json(name = "titulo") val titulo: String? = "",  // Propiedad 'titulo' del JSON, opcional.
    @Json(name = "category") val category: String? = ""  // Propiedad 'category' del JSON, opcional.
)
