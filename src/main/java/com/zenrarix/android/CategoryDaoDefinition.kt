/*
 * Koin definition that takes the AppDatabase registered in the scope and returns its CategoryDao,
 * ignoring any passed parameters.
 */
package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.CategoryDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CategoryDaoDefinition: Scope.(ParametersHolder) -> CategoryDao =
    { get<AppDatabase>().categoryDao() }
