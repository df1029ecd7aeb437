/*
 * Koin definition that takes the AppDatabase registered in the scope and returns its
 * LastPlayedDao, ignoring any passed parameters.
 */
package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.LastPlayedDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LastPlayedDaoDefinition: Scope.(ParametersHolder) -> LastPlayedDao =
    { get<AppDatabase>().lastPlayedDao() }
