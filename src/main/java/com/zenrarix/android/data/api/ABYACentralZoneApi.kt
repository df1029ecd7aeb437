/*
 * Retrofit interface for the central zone service: listing zones, posting measured server pings to
 * get back a candidate zone, and querying a user's sessions.
 */
package com.zenrarix.android.data.api

import com.zenrarix.android.data.api.model.CentralSession
import com.zenrarix.android.data.api.model.Server
import com.zenrarix.android.data.api.model.ServerPing
import com.zenrarix.android.data.api.model.Zone
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ABYACentralZoneApi {
    @GET("/zones")
    suspend fun zones(): Response<List<Server>>

    @POST("/zones/candidate")
    suspend fun zonesCandidate(@Body data: List<ServerPing>): Response<Zone>

    /**
     * With no leading slash, this path resolves against the base URL's path, while "/zones"
     * replaces it.
     */
    @GET("sessions")
    suspend fun sessions(@Query("user_id") user_id: String): Response<List<CentralSession>>

    /**
     * Calls the same endpoint as sessions but adds last_played=true by default, and decodes a list
     * of integers instead of sessions.
     */
    @GET("sessions")
    suspend fun lastPlayed(
        @Query("user_id") user_id: String,
        @Query("last_played") last_played: Boolean = true
    ): Response<List<Int>>


}
