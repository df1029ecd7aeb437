/*
 * Moshi model grouping received and sent network statistics, with a builder that fills both
 * reports from raw measurements.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsInfo(
    // RCV Report struct containing the received statistics
    @Json(name = "rcvReport") val rcvReport: RCVReport? = RCVReport(),
    // SND Report struct containing the sent statistics
    @Json(name = "sndReport") val sndReport: SNDReport? = SNDReport()
)

/**
 * Latency and bandwidth go to the received report, and the three loss rates go to the sent report.
 */
fun createStatisticsInfo(
    byteLoss: Float,
    frameLoss: Float,
    packetLoss: Float,
    averageNetworkLatency: Int,
    averageVideoLatency: Int,
    estimatedBW: Int
): StatisticsInfo {
    /**
     * Arguments are passed by position, so their order must match each report's constructor.
     */
    return StatisticsInfo(
        rcvReport = RCVReport(
            averageNetworkLatency,
            averageVideoLatency,
            estimatedBW
        ),
        sndReport = SNDReport(
            byteLoss,
            frameLoss,
            packetLoss
        )
    )
}
