/*
 * Moshi model of an agreement entry with an id, a url and descriptions in three languages.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent field becomes an empty string, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class Eula (
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "description_en")
    val description_en: String? = "",
    @Json(name = "description_es")
    val description_es: String? = "",
    @Json(name = "description_pt")
    val description_pt: String? = ""
) : java.io.Serializable
