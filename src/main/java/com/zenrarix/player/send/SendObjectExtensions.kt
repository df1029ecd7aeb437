package com.zenrarix.player.send

import com.zenrarix.player.receive.ReceiverReport
import com.google.gson.Gson

// Extensión para convertir el objeto a JSON (usa SendObject, no ReceivedObject)
fun SendObject.toJsonString(): String {
    // Gson uses property names as JSON keys, so renaming a SendObject property changes the output.
    return Gson().toJson(this)
}

// Extensión para transformar ReceiverReport en SendObject
fun ReceiverReport.toSendObject(onDemandType: Int): SendObject {
    // Only onDemandType comes from the caller. gamepadID is always 0 and deviceID always empty,
    // and the other fields are copied unchanged.
    return SendObject(
        rxBytes = this.rxBytes,
        rxPackets = this.rxPackets,
        framesRcvd = this.framesRcvd,
        framesLost = this.framesLost,
        oooBytes = this.oooBytes,
        oooPackets = this.oooPackets,
        averageVideoLatency = this.averageVideoLatency,
        timestampEstadisticas = this.timestampEstadisticas,
        lastRxPacketNum = this.lastRxPacketNum,
        averageNetworkLatency = this.averageNetworkLatency,
        estimatedBW = this.estimatedBW,
        maxDelayVariation = this.maxDelayVariation,
        count = this.count,
        onDemandType = onDemandType, // Inyectado aquí
        gamepadID = 0,               // Valores fijos
        deviceID = ""
    )
}
