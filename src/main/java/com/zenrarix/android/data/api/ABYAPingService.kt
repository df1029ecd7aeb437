/*
 * Fetches the zone list as a static JSON file, from an absolute path on the service's host.
 */
package com.zenrarix.android.data.api

import com.zenrarix.android.data.api.model.Server
import retrofit2.Response
import retrofit2.http.GET

interface ABYAPingService {
    @GET("/api/zone_list.json")
    suspend fun serverList(): Response<List<Server>>

}
