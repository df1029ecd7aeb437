package config

import com.zenrarix.android.AppPreferences

/**
 * Base URL of the game images (covers, headers, age-rating icons): the service URL + "img" when
 * set, else the image host.
 */
object CoverDefaults {
    @get:JvmName("baseUrlProperty")
    val baseUrl: String
        get() = AppPreferences.getInstance()!!.getServiceUrl("img", "https://img.service.example")

    fun baseUrl(): String = baseUrl

    fun getBaseUrl(): String = baseUrl

    fun imageBaseUrl(): String = baseUrl
}
