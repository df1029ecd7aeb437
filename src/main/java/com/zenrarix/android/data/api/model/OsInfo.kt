/*
 * Carries the operating system's architecture, release and distribution strings, serialized as the
 * os object within PlatformInfo.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OsInfo(
    @field:Json(name = "arch")
    val arch: String,
    @field:Json(name = "release")
    val release: String,
    @field:Json(name = "distro")
    val distro: String
)
