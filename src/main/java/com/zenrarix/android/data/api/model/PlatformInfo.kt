/*
 * Groups six device descriptions under the JSON keys misc, system, os, cpu, mem and gpu. All six
 * are non-null, so each must be supplied.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformInfo(
    @field:Json(name = "misc")
    val misc: Misc,
    @field:Json(name = "system")
    val system: SystemInfo,
    @field:Json(name = "os")
    val os: OsInfo,
    @field:Json(name = "cpu")
    val cpu: CpuInfo,
    @field:Json(name = "mem")
    val mem: MemInfo,
    @field:Json(name = "gpu")
    val gpu: GPUInfo
)
