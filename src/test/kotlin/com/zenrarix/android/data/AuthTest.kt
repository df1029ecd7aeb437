/*
 * Drives the login, token and logout flows through the app's own AuthHelper, AuthRepository and
 * API objects against StandIn.server. Each test first calls StandIn.use, so it starts logged out
 * with the service URL pointing at that server. auth, repo and api are getters, so each test reads
 * the instances of its own Koin start. The tests cover the browser code flow, the device-code
 * flow, token refresh before a call, a token the server refuses, and the user id placed in request
 * paths.
 */
package com.zenrarix.android.data

import android.net.Uri
import app.data.repository.AuthRepository
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.api.ABYAService
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.interceptor.TokenInterceptorException
import com.zenrarix.android.data.api.model.KCTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import com.zenrarix.android.AuthHelper

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val auth get() = AuthHelper.getInstance()!!
    private val repo get() = GlobalContext.get().get<AuthRepository>()
    private val api get() = GlobalContext.get().get<API>()

    @After
    fun stop() = stopKoin()

    /** The device-code login as the TV does it; returns the token answer it saved. */
    private suspend fun deviceLogin(): KCTokenResponse {
        val code = repo.requestDeviceCode().body()!!
        assertEquals(400, repo.pollToken(code.device_code).code())   // authorization_pending
        // Only after approveDevice does a poll with the same device_code return tokens. Those
        // tokens are saved, so later calls carry them.
        assertTrue(StandIn.server.approveDevice(code.user_code))
        return repo.pollToken(code.device_code).body()!!.also { auth.saveTokens(it) }
    }

    @Test
    fun codeLoginSavesTheTokensAndTheUser() = runBlocking<Unit>(Dispatchers.IO) {
        StandIn.use()
        // the browser: the identity server's page sends it back to the redirect URI with a code
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(auth.buildAuthUri("s1", 7).toString()).build()).execute()
        // Redirects are not followed, so the Location header holds the redirect URI with its code
        // and state.
        val redirect = Uri.parse(page.header("Location"))
        // The returned state must match the one AuthHelper kept when it built the page's URI.
        assertEquals(auth.state, redirect.getQueryParameter("state"))
        auth.saveTokens(repo.exchangeCode(redirect.getQueryParameter("code")!!).body()!!)
        assertTrue(auth.isLoggedIn)
        assertEquals("user-1", auth.userId)
        assertEquals("user-1", AppPreferences.getInstance()!!.userName)
    }

    @Test
    fun deviceCodeLoginThenLogout() = runBlocking<Unit>(Dispatchers.IO) {
        StandIn.use()
        val tokens = deviceLogin()
        assertEquals("user-1", auth.nickname)
        assertEquals(204, repo.logout().code())
        auth.clearTokens()
        assertFalse(auth.isLoggedIn)
        // After logout the old refresh token is refused with 400, showing that the server ended
        // the session.
        assertEquals(400, api.keycloakService.refreshToken(tokens.refresh_token!!).code())
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheCallAndAFailedRefreshLogsOut() = runBlocking<Unit>(Dispatchers.IO) {
        StandIn.use()
        val tokens = deviceLogin()
        // expires_in 0 marks the saved token as already expired, so the next call must refresh it
        // first. A changed accessToken shows that the refresh happened.
        auth.saveTokens(tokens.copy(expires_in = 0))
        assertEquals(200, api.authCoreApi.subscriptions().code())
        assertNotEquals(tokens.access_token, auth.accessToken)
        // a refresh the identity server refuses logs the user out
        auth.saveTokens(tokens.copy(refresh_token = "revoked", expires_in = 0))
        // The inner runBlocking lets the suspend call run inside the non-suspending lambda that
        // assertThrows takes.
        assertThrows(TokenInterceptorException::class.java) { runBlocking { api.authCoreApi.subscriptions() } }
        assertFalse(auth.isLoggedIn)
    }

    @Test
    fun aTokenTheServerRefusesGets401AndNoTokenNoCall() = runBlocking<Unit>(Dispatchers.IO) {
        StandIn.use()
        // The client holds a token the server cannot read. The call still goes out and gets 401,
        // and the client keeps its logged-in state.
        auth.saveTokens(KCTokenResponse("not.a.token", "Bearer", null, 300, null, null, null, null))
        assertEquals(401, api.authCoreApi.canPlay("0f8e6a52-1c3d-4b7a-9e01-5a1d2c3b4e01").code())
        assertTrue(auth.isLoggedIn)
        auth.clearTokens()
        // With no tokens at all, the interceptor throws instead of sending the request.
        assertThrows(TokenInterceptorException::class.java) { runBlocking { api.authCoreApi.subscriptions() } }
    }

    @Test
    fun theProfileAndRecoveryCallsNameTheUserInTheirPath() = runBlocking<Unit>(Dispatchers.IO) {
        val server = StandIn.use()
        StandIn.logIn()
        assertEquals("/local/users/user-1/getProfile", api.localZoneApi.profile("user-1").raw().request.url.encodedPath)
        // Builds ABYAService directly on the server's base URL to check the path the recovery call
        // resolves to.
        val service = Retrofit.Builder().baseUrl(server.baseUrl()).build().create(ABYAService::class.java)
        assertEquals("/users/user-1/recovery", service.recovery("user-1").raw().request.url.encodedPath)
    }
}
