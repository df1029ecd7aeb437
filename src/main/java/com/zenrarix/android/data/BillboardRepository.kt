/*
 * Keeps one billboard in the local database, the first one the CDN API returns for the device
 * language, and billboard reads it back.
 */
package com.zenrarix.android.data

import app.util.DeviceInfo
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.toEntity
import com.zenrarix.android.data.db.dao.BillboardDao

class BillboardRepository(
    private val billboardDao: BillboardDao,
    private val api: API
) {
    suspend fun fetch() {

        val language = DeviceInfo.locale?.language ?: "en"

        // Non-English locales pass their language code, while English or no locale uses the
        // default request.
        val response = if (language != "en")
            api.getAbyaCdn().billboards("prod", language)
        else
            api.getAbyaCdn().billboards("prod")


        // Remove any existing records and add the new
        billboardDao.delete()
        // Only the first list item is stored. A null body or an empty list throws after the
        // delete, which leaves the table empty.
        billboardDao.insert(response.body()!![0].toEntity())
    }

    suspend fun billboard() = billboardDao.get()
}
