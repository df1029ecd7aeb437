/*
 * Downloads banners for the device language from the CDN API and saves them through the DAO.
 * banners reads them back from the database, so fetch must run first for fresh data.
 */
package com.zenrarix.android.data

import app.util.DeviceInfo
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.toEntity
import com.zenrarix.android.data.db.dao.BannerDao

class BannerRepository(private val api: API, private val bannerDao: BannerDao) {

    suspend fun fetch() {

        // A missing locale falls back to English, and English requests leave out the language
        // argument.
        val language = DeviceInfo.locale?.language ?: "en"

        val response =
            if (language != "en") api.getAbyaCdn().banners("prod", language) else api.getAbyaCdn()
                .banners("prod")


        // A null body throws here, ending fetch before anything is stored.
        val banners = response.body()!!

        bannerDao.insertAll(banners.map {
            it.toEntity()
        })
    }

    suspend fun banners() = bannerDao.get()

}
