/*
 * Declares the catalogue endpoints as Retrofit suspend calls. API builds them against its "cdn"
 * base URL with the plain client, so no bearer token is sent. Each call returns Response, so a
 * non-2xx code reaches the caller as a value instead of an exception.
 */
package com.zenrarix.android.data.api

import com.zenrarix.android.data.api.model.Banner
import com.zenrarix.android.data.api.model.Billboard
import com.zenrarix.android.data.api.model.Game
import com.zenrarix.android.data.api.model.GameInfo
import com.zenrarix.android.data.api.model.Popular
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The catalogue CDN. env is the catalogue's environment ("prod"); lang is left out for English.
 */
interface AbyaCdn {
    /**
     * Retrofit leaves a null lang out of the query string entirely. The env value is URL-encoded
     * into the first path segment.
     */
    @GET("{env}/games")
    suspend fun games(@Path("env") env: String, @Query("lang") lang: String? = null): Response<List<Game>>

    @GET("{env}/free")
    suspend fun free(@Path("env") env: String, @Query("lang") lang: String? = null): Response<List<Game>>

    /**
     * Path placeholders are matched by name, so listing gid before env does not change the URL;
     * gid 7 with env "prod" gives prod/games/7.
     */
    @GET("{env}/games/{gid}")
    suspend fun gameInfo(@Path("gid") gid: Int, @Path("env") env: String, @Query("lang") lang: String? = null): Response<GameInfo>

    @GET("{env}/banners")
    suspend fun banners(@Path("env") env: String, @Query("lang") lang: String? = null): Response<List<Banner>>

    @GET("{env}/billboards")
    suspend fun billboards(@Path("env") env: String, @Query("lang") lang: String? = null): Response<List<Billboard>>

    /**
     * The relative path has no leading slash, so it resolves under the base URL's own path rather
     * than replacing it.
     */
    @GET("{env}/popular")
    suspend fun popular(@Path("env") env: String, @Query("lang") lang: String? = null): Response<List<Popular>>

    /** The version code of the newest app release. */
    @GET("latestVersion")
    suspend fun latestVersion(): Response<Int>
}
