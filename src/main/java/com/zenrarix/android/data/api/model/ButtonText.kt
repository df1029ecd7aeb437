package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representa las traducciones de texto para un botón en distintos idiomas.
 *
 * @property es La traducción del texto en español.
 * @property pt La traducción del texto en portugués.
 * @property default La traducción del texto por defecto.
 */
@JsonClass(generateAdapter = true)
data class ButtonText(
    @Json(name = "es") var es: String,
    @Json(name = "pt") var pt: String,
    @Json(name = "default") var default: String,
)
