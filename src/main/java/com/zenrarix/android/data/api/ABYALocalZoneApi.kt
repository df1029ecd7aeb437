/*
 * Retrofit interface for the local zone server. Its session endpoints put the sessionId into the
 * path, and its user endpoints cover profile, videos, last played, gamepad mapping and
 * subscription status. Every path is relative, so it resolves against the base URL's path. All
 * methods but saveStatistics are suspend functions that return a Response, so callers read the
 * status themselves.
 */
package com.zenrarix.android.data.api

import com.zenrarix.android.data.api.model.AVConf
import com.zenrarix.android.data.api.model.CloseResponse
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.GameLaunchBody
import com.zenrarix.android.data.api.model.Gamepad
import com.zenrarix.android.data.api.model.LastPlayed
import com.zenrarix.android.data.api.model.NHPListen
import com.zenrarix.android.data.api.model.NHPListenResponse
import com.zenrarix.android.data.api.model.NHPStatus
import com.zenrarix.android.data.api.model.NewSession
import com.zenrarix.android.data.api.model.Profile
import com.zenrarix.android.data.api.model.Session
import com.zenrarix.android.data.api.model.SessionValuation
import com.zenrarix.android.data.api.model.StatisticsInfo
import com.zenrarix.android.data.api.model.SubscriptionStatus
import com.zenrarix.android.data.api.model.Video
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ABYALocalZoneApi {
    @POST("sessions/new")
    suspend fun sessionNew(@Body newSession: NewSession): Response<Session>

    @GET("sessions/{sessionId}/getNHPStatus")
    suspend fun getNHPStatus(@Path("sessionId") sessionId: String): Response<NHPStatus>

    @POST("sessions/{sessionId}/NHPListen")
    suspend fun nHPListen(@Path("sessionId") sessionId: String, @Body nHPListen: NHPListen): Response<NHPListenResponse>

    /**
     * The only non-suspend method: it returns a Call that sends nothing until the caller runs
     * execute or enqueue, and the body may be null.
     */
    @POST("sessions/{sessionId}/saveStatistics")
    fun saveStatistics(@Path("sessionId") sessionId: String, @Body body: StatisticsInfo?): Call<Any>

    @POST("sessions/{sessionId}/closeSession")
    suspend fun closeSession(@Path("sessionId") sessionId: String, @Body body: CloseSessionBody): Response<CloseResponse>

    @POST("sessions/{sessionId}/sendGameLaunch")
    suspend fun sendGameLaunch(@Path("sessionId") sessionId: String, @Body gameLaunch: GameLaunchBody): Response<AVConf>

    /**
     * Requests any URL the caller passes, and the Void type means the response body is not read.
     */
    @GET
    suspend fun customCall(@Url apiUrl: String): Response<Void>

    @GET("users/{user}/getProfile")
    suspend fun profile(@Path("user") user: String): Response<Profile>

    /**
     * These user endpoints take no user argument, so neither the path nor the query names a user.
     */
    @GET("users/getVideos")
    suspend fun videos(): Response<List<Video>>

    @GET("users/getLastPlayed")
    suspend fun lastPlayed(): Response<List<LastPlayed>>

    /**
     * Uses the same path as gamepad below: GET reads the whole list of mappings, and POST sends a
     * single mapping and gets back a string.
     */
    @GET("users/gamepadMapping")
    suspend fun getGamepad(): Response<List<Gamepad>>

    @POST("users/gamepadMapping")
    suspend fun gamepad(@Body gamepad: Gamepad): Response<String>

    /**
     * The server answers a valuation with a Boolean.
     */
    @POST("sessions/{sessionId}/valuation")
    suspend fun userEvaluateSession(@Path("sessionId") sessionId: String, @Body valuation: SessionValuation): Response<Boolean>

    @GET("users/payment/checkSubscription")
    suspend fun checkSubscription(): Response<SubscriptionStatus>
}
