/*
 * Wraps the local zone API for the stages of a streaming session: creating it, sending the NHP
 * listen request, launching the game and closing it. Each method returns the raw Retrofit
 * Response, so callers must check the status and body themselves. The repository holds no state,
 * and nothing in it checks the order of calls.
 */
package com.zenrarix.android.data

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.AVConf
import com.zenrarix.android.data.api.model.CloseResponse
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.GameLaunchBody
import com.zenrarix.android.data.api.model.NHPListen
import com.zenrarix.android.data.api.model.NHPListenResponse
import com.zenrarix.android.data.api.model.NewSession
import com.zenrarix.android.data.api.model.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SessionRepository constructor(
    private val api: API,
) {
    /**
     * Unlike the other methods, this one does not switch to Dispatchers.IO, so it is invoked in
     * the caller's coroutine context.
     */
    suspend fun closeSession(sessionId: String, body: CloseSessionBody): Response<CloseResponse> {
        return api.localZoneApi.closeSession(sessionId, body)
    }

    suspend fun launchGame(sessionId: String, gameLaunchBody: GameLaunchBody): Response<AVConf> = withContext(
        Dispatchers.IO) {
        api.localZoneApi.sendGameLaunch(sessionId, gameLaunchBody)
    }
    suspend fun nhpListen(sessionId: String, nhpListen: NHPListen): Response<NHPListenResponse> = withContext(
        Dispatchers.IO) {
        api.localZoneApi.nHPListen(sessionId, nhpListen)
    }

    /**
     * The returned Session comes from the server.
     */
    suspend fun createSession(session: NewSession): Response<Session> = withContext(Dispatchers.IO) {
        api.localZoneApi.sessionNew(session)
    }
}
