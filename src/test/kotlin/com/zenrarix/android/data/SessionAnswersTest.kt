/*
 * Checks how SessionRepository's createSession answers are parsed for a queued start and for a
 * conflict with a running session. newSession builds requests that differ only in the session id.
 * The test gets a queued answer, starts with the queued id, then asks again to get a 409 whose
 * error body is decoded with Gson.
 */
package com.zenrarix.android.data

import com.google.gson.Gson
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.SessionResponse
import com.zenrarix.android.data.api.model.createNewSession
import com.zenrarix.android.ui.loading.SessionResponseTypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionAnswersTest {
    @After
    fun stop() = stopKoin()

    private fun newSession(sessionId: String) = createNewSession(
        "1280", "720", "Phone", "", "127.0.0.1", "02:00:00:00:00:00", "wifi", "m", "m", "x86", "15", "Android",
        "", "", 0, "", 0, "", "", 0, 1, "0f8e6a52-1c3d-4b7a-9e01-5a1d2c3b4e01", 720, sessionId
    )

    @Test
    fun queuedAndConflictAnswersAreParsed() = runBlocking<Unit>(Dispatchers.IO) {
        val server = StandIn.use()
        StandIn.logIn()
        val sessions = GlobalContext.get().get<SessionRepository>()
        server.setQueued(true)
        // setQueued is reset in finally, so a failure here does not leave the server queueing
        // later requests for the rest of the run.
        val queued = try { sessions.createSession(newSession("")) } finally { server.setQueued(false) }
        assertEquals(202, queued.code())
        assertEquals(300L, queued.body()!!.interval)
        // Passing the queued session_id back starts that same session.
        val started = sessions.createSession(newSession(queued.body()!!.session_id!!)).body()!!
        assertEquals(queued.body()!!.session_id, started.sessionId)
        try {
            val conflict = sessions.createSession(newSession(""))
            assertEquals(409, conflict.code())
            val answer = Gson().fromJson<SessionResponse>(conflict.errorBody()!!.string(), SessionResponseTypeToken().type)
            assertEquals(4001, answer.error_code)
            assertEquals(started.sessionId, answer.data!!.single().id)
        } finally {
            // Closing in finally frees the user's running session even when an assertion fails.
            sessions.closeSession(started.sessionId!!, CloseSessionBody())
        }
    }
}
