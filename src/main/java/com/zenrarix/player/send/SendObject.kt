/*
 * Holds receiver statistics as integers plus a device string; toSendObject builds it from a
 * ReceiverReport, and toJsonString serializes it with Gson.
 */
package com.zenrarix.player.send

/**
 * Gson uses each property name as its JSON key, so renaming a property changes the JSON that gets
 * sent.
 */
data class SendObject(
    val rxBytes: Int = 0,
    val rxPackets: Int = 0,
    val framesRcvd: Int = 0,
    val framesLost: Int = 0,
    val oooBytes: Int = 0,
    val oooPackets: Int = 0,
    val averageVideoLatency: Int = 0,
    val timestampEstadisticas: Int = 0,
    val lastRxPacketNum: Int = 0,
    val averageNetworkLatency: Int = 0,
    val estimatedBW: Int = 0,
    val maxDelayVariation: Int = 0,
    val count: Int = 0,
    val onDemandType: Int = 0,
    val gamepadID: Int = 0,
    val deviceID: String = ""
)
