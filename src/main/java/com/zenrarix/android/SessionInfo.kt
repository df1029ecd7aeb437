package com.zenrarix.android

import android.os.SystemClock

/**
 * The last game session the player ran on TV: which game, which session and how long it lasted
 * (ms, from the player's start to its result). Started when the player is launched, ended when its
 * result arrives; the details screen reads it for the feedback dialog.
 */
class SessionInfo private constructor(val gameId: Int, val sessionId: String, private val startedAt: Long) {

    var sessionDuration: Long = 0
        private set

    companion object {
        private var last: SessionInfo? = null

        fun instance(): SessionInfo? = last

        fun start(gameId: Int, sessionId: String) {
            last = SessionInfo(gameId, sessionId, SystemClock.elapsedRealtime())
        }

        fun end() {
            last?.let { it.sessionDuration = SystemClock.elapsedRealtime() - it.startedAt }
        }
    }
}
