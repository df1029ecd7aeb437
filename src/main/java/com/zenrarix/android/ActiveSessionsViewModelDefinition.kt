/*
 * Builds an ActiveSessionsViewModel for Koin's viewModel registration, resolving both repositories
 * from the scope the request comes through.
 */
package com.zenrarix.android

import com.zenrarix.android.data.CentralSessionRepository
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.virtualgamepad.ActiveSessionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActiveSessionsViewModelDefinition : Function2<Scope, ParametersHolder, ActiveSessionsViewModel> {
    /**
     * Injection parameters are ignored here; if either repository has no definition, scope.get
     * throws at this point.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ActiveSessionsViewModel(
                gameRepository = scope.get<GameRepository>(),
                centralSessionRepository = scope.get<CentralSessionRepository>()
            )
}
