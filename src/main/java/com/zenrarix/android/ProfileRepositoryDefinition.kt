/*
 * Builds a ProfileRepository from two dependencies, each resolved by Koin from its constructor
 * parameter type.
 */
package com.zenrarix.android

import app.data.repository.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProfileRepositoryDefinition: Scope.(ParametersHolder) -> ProfileRepository = { ProfileRepository(get(), get()) }
