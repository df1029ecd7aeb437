package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.CentralSessionDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CentralSessionDao factory.
 */
internal val CentralSessionDaoDefinition: Scope.(ParametersHolder) -> CentralSessionDao =
    { get<AppDatabase>().centralSessionDao() }
