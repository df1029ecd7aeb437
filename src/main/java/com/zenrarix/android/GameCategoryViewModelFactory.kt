package com.zenrarix.android

import app.game.GameCategoryViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Resolves GameCategoryViewModel's single constructor dependency by type from the Koin scope.
 */
internal object GameCategoryViewModelFactory : (Scope, a_2) -> GameCategoryViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      GameCategoryViewModel(
          scope.get(),
      )
}
