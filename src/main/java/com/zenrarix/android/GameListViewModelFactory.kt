package com.zenrarix.android

import app.game.GameListViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * GameListViewModel's one argument is looked up in scope; a missing definition throws.
 */
internal object GameListViewModelFactory : (Scope, a_2) -> GameListViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      GameListViewModel(
          scope.get(),
      )
}
