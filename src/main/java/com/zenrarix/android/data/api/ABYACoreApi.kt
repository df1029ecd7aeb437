/*
 * Retrofit interface for core account and game endpoints: location, zones, play permission, EULA
 * acceptance, subscriptions and feedback. Methods typed Response<Void> only report the HTTP
 * status.
 */
package com.zenrarix.android.data.api

import com.zenrarix.android.data.api.model.CanPlayBody
import com.zenrarix.android.data.api.model.EulaBody
import com.zenrarix.android.data.api.model.Server
import com.zenrarix.android.data.api.model.Subscription
import com.zenrarix.android.data.api.model.feedbackData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ABYACoreApi {
    /**
     * The fixed User-Agent header applies only to this request.
     */
    @Headers("User-Agent:com.zenrarix.android")
    @GET("/location")
    suspend fun location(): Response<String>

    @GET
    suspend fun customCall(@Url apiUrl: String): Response<Int>


    @GET("/zones")
    suspend fun zones(): Response<List<Server>>

    @GET("/canPlay")
    suspend fun canPlay(@Query("game_id") id: String): Response<CanPlayBody>

    /**
     * The gameId value is placed into the path, and the EulaBody is sent as the request body.
     */
    @POST("/games/{gameId}/eulas")
    suspend fun gameEulas(@Path("gameId") gameId: String, @Body eulas: EulaBody): Response<Void>

    @GET("/subscriptions")
    suspend fun subscriptions(): Response<List<Subscription>>

    @POST("/feedback")
    suspend fun feedback(@Body data: feedbackData): Response<Void>
}
