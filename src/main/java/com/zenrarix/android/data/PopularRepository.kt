/*
 * Keeps a local copy of the popular list: refreshPopular downloads it from the CDN, converts each
 * item with toEntity and stores the result through the DAO, while getPopular returns whatever the
 * last successful refresh stored.
 */
package com.zenrarix.android.data

import app.util.DeviceInfo
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.toEntity
import com.zenrarix.android.data.db.dao.PopularDao

class PopularRepository(private val api: API, private val popularDao: PopularDao) {
    suspend fun refreshPopular() {
        api.abyaCdn.run {
            // A null locale falls back to "en", which takes the call without a language.
            val DeviceLang = DeviceInfo.locale?.language ?: "en"
            // Non-English devices ask the CDN for the localized list
            val res = if (DeviceLang != "en") {
                popular("prod", DeviceLang)
            } else {
                popular("prod")
            }
            // A null body, for example on an error response, makes the !! below throw, so nothing
            // is inserted.
            res.body()
        }!!.map { it.toEntity() }.let { popularDao.insertAll(it) }
    }

    suspend fun getPopular() = popularDao.getSuspend()
}
