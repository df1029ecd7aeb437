package com.zenrarix.android

import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.GameDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory for GameDao — resolves from the registered AppDatabase.
internal val GameDaoDefinition: Scope.(ParametersHolder) -> GameDao =
    { get<AppDatabase>().gameDao() }
