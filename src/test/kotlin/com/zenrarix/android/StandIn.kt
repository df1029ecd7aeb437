package com.zenrarix.android

import com.zenrarix.android.data.api.model.KCTokenResponse
import stubs.server.StandInServer

/**
 * The stand-in server, started once per JVM, and the app pointed at it. Robolectric builds a new
 * ABYAApplication (and starts Koin) for every test: a test class calls stopKoin() in its @After.
 * Server state (sessions, approved codes) lasts the whole run: close what a test opens.
 */
object StandIn {
    val server: StandInServer by lazy { StandInServer.start(0) }

    /** Sets the service URL setting to the stand-in, makes the catalogue due and logs out; returns the server. */
    fun use(): StandInServer {
        AppPreferences.getInstance()!!.setServiceUrl(server.baseUrl())
        // each test's app has a new, empty database: the catalogue's fetch time must not be kept
        AppPreferences.getInstance()!!.fetch = 0
        AuthHelper.getInstance()!!.clearTokens()
        return server
    }

    /** Logs userId in with an access token the stand-in issued (no refresh token). */
    fun logIn(userId: String = "user-1") {
        AuthHelper.getInstance()!!.saveTokens(
            KCTokenResponse(server.issueAccessToken(userId), "Bearer", null, 300, null, null, null, null)
        )
    }
}
