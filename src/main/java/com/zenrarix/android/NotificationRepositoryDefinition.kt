/*
 * Builds a NotificationRepository from one dependency that Koin resolves from the constructor
 * parameter's type.
 */
package com.zenrarix.android

import app.data.repository.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NotificationRepositoryDefinition: Scope.(ParametersHolder) -> NotificationRepository = { NotificationRepository(get()) }
