/*
 * Builds a HomeTvViewModel from four repositories resolved through the requesting Koin scope;
 * SubscriptionRepository comes from the app.data.repository package rather than this package's
 * data package.
 */
package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.LastPlayedRepository
import com.zenrarix.android.data.PopularRepository
import com.zenrarix.android.ui.tv.viewmodel.HomeTvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.SubscriptionRepository

internal object HomeTvViewModelDefinition : Function2<Scope, ParametersHolder, HomeTvViewModel> {
    /**
     * Each scope.get resolves by type with no qualifier, so each repository type needs exactly one
     * matching definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = HomeTvViewModel(
                gameRepository = scope.get<GameRepository>(),
                lastPlayedRepository = scope.get<LastPlayedRepository>(),
                popularRepository = scope.get<PopularRepository>(),
                subscriptionsRepository = scope.get<SubscriptionRepository>()
            )
}
