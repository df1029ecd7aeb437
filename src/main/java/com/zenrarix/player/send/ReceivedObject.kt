package com.zenrarix.player.send

/**
 * Every field holds text, so defaults such as "0f" and "0L" keep their suffix characters as part
 * of the string. Callers must parse them before numeric use.
 */
data class ReceivedObject(
    var byteLoss: String = "0f",       // Pérdida de bytes
    var frameLoss: String = "0f",      // Pérdida de cuadros
    var packetLoss: String = "0f",     // Pérdida de paquetes
    var showCursor: String = "false",  // Mostrar cursor (booleano como string)
    var fps: String = "0",             // Frames por segundo
    var count: String = "0",           // Contador general
    var timestamp: String = "0L",      // Marca de tiempo
    var avgBitrate: String = "0L",     // Bitrate promedio
    var maxBitrate: String = "0",      // Bitrate máximo
    var gamepadCount: String = "0",    // Cantidad de gamepads
    var gamepadList: List<String> = emptyList(), // Lista de gamepads
    // Tipo de demanda
    val onDemandType: String = "0"
)
