/*
 * GameInfo holds the detail payload for a game, with the JSON key id stored in uuid. A missing
 * description or classification becomes an empty object rather than null, and a missing
 * fullGamepadSupported becomes true.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfo(
    @Json(name = "id")
    val uuid: String? = "",
    @Json(name = "description")
    val description: GameInfoDescription? = GameInfoDescription(),
    @Json(name = "carroussel")
    val carroussel: List<String>? = emptyList(),
    @Json(name = "information")
    val information: List<GameInfoItem>? = emptyList(),
    @Json(name = "fullGamepadSupported")
    val fullGamepadSupported: Boolean = true,
    @Json(name = "classification")
    val classification: GameInfoClasification? = GameInfoClasification()
)
