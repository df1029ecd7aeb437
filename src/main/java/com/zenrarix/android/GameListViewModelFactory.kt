/*
 * Constructs a GameListViewModel for Koin; its one argument comes from the scope, and params are
 * ignored.
 */
package com.zenrarix.android

import app.game.GameListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameListViewModelFactory : (Scope, ParametersHolder) -> GameListViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      GameListViewModel(
          scope.get(),
      )
}
