/*
 * Builds a TvLoginViewModel whose only dependency, AuthRepository, is resolved from the requesting
 * scope and passed as repository; injection parameters are ignored.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.tv.viewmodel.TvLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.AuthRepository

internal object TvLoginViewModelDefinition : Function2<Scope, ParametersHolder, TvLoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TvLoginViewModel(
                repository = scope.get<AuthRepository>()
            )
}
