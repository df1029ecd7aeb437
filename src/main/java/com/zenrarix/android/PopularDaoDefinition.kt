/*
 * Koin definition that returns the PopularDao of the scope's AppDatabase; resolution fails if no
 * AppDatabase is registered.
 */
package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.PopularDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PopularDaoDefinition: Scope.(ParametersHolder) -> PopularDao =
    { get<AppDatabase>().popularDao() }
