/*
 * Koin definition that resolves AppDatabase in the current scope and returns its BannerDao; the
 * ParametersHolder goes unused.
 */
package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.BannerDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BannerDaoDefinition: Scope.(ParametersHolder) -> BannerDao =
    { get<AppDatabase>().bannerDao() }
