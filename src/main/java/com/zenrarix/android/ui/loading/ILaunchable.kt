/*
 * Declares one launch callback that takes session and game identifiers, connection ports, display
 * size and a play-time limit. Only the two local ports may be null.
 */
package com.zenrarix.android.ui.loading

interface ILaunchable {
    fun launchGame(
        username: String,
        gamepadPort: String,
        agentIpPub: String,
        statisticsPort: String,
        clockPort: String,
        sessionId: String,
        gameId: String,
        width: Int,
        height: Int,
        maxPlayTime: Int,
        localVideoPort: Int?,
        videoPort: String,
        localAudioPort: Int?,
        audioPort: String
    )
}
