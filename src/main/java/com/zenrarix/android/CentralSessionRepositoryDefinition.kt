package com.zenrarix.android

import com.zenrarix.android.data.CentralSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CentralSessionDao + API → CentralSessionRepository.
 */
internal val CentralSessionRepositoryDefinition: Scope.(ParametersHolder) -> CentralSessionRepository =
    { CentralSessionRepository(get(), get()) }
