/*
 * Creates a GameCategoryViewModel for Koin, fetching its single dependency from the given scope by
 * inferred type; params go unused.
 */
package com.zenrarix.android

import app.game.GameCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameCategoryViewModelFactory : (Scope, ParametersHolder) -> GameCategoryViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      GameCategoryViewModel(
          scope.get(),
      )
}
