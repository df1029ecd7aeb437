/*
 * Builds a SubscriptionRepository from one dependency that Koin resolves from the constructor
 * parameter's type.
 */
package com.zenrarix.android

import app.data.repository.SubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SubscriptionRepositoryDefinition: Scope.(ParametersHolder) -> SubscriptionRepository = { SubscriptionRepository(get()) }
