/*
 * Koin definition that supplies the VideoDao by resolving AppDatabase in the current scope; passed
 * parameters are ignored.
 */
package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.VideoDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VideoDaoDefinition: Scope.(ParametersHolder) -> VideoDao =
    { get<AppDatabase>().videoDao() }
