/*
 * Koin definition that resolves AppDatabase in the current scope and returns its BillboardDao;
 * passed parameters are not read.
 */
package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.BillboardDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BillboardDaoDefinition: Scope.(ParametersHolder) -> BillboardDao =
    { get<AppDatabase>().billboardDao() }
