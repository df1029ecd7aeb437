/*
 * Koin definition that builds an AuthRepository from one dependency resolved in the scope; passed
 * parameters are ignored.
 */
package com.zenrarix.android

import app.data.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AuthRepositoryDefinition: Scope.(ParametersHolder) -> AuthRepository = { AuthRepository(get()) }
