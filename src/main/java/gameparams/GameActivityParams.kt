/*
 * Immutable holder for a game session's user, server address, port strings and screen size; only
 * the two local ports may be null.
 */
package gameparams

data class GameActivityParams(
    val user: String,
    val gamepadPort: String,
    val serverIp: String,
    val statisticsPort: String,
    val clockPort: String,
    val sessionId: String,
    val gameId: String,
    val width: Int,
    val height: Int,
    val maxPlayTime: Int,
    val localVideoPort: Int?,
    val videoPort: String,
    val localAudioPort: Int?,
    val audioPort: String
)
