package com.zenrarix.android

import app.game.GameInfoViewModel2
import nf.a_2
import org.koin.core.scope.Scope

/**
 * GameInfoViewModel2 gets its one dependency from scope, inferred from the parameter type.
 */
internal object GameInfoViewModel2Factory : (Scope, a_2) -> GameInfoViewModel2 {
  override fun invoke(scope: Scope, params: a_2) =
      GameInfoViewModel2(
          scope.get(),
      )
}
