/*
 * Requests recovery for the given user; Unit means only the response status matters.
 */
package com.zenrarix.android.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ABYAService {
    @GET("users/{user}/recovery")
    suspend fun recovery(@Path("user") user: String): Response<Unit>
}
