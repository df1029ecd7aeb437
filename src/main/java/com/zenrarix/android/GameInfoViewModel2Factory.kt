/*
 * Constructs GameInfoViewModel2 for Koin, pulling its one constructor argument from the scope by
 * inferred type.
 */
package com.zenrarix.android

import app.game.GameInfoViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameInfoViewModel2Factory : (Scope, ParametersHolder) -> GameInfoViewModel2 {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      GameInfoViewModel2(
          scope.get(),
      )
}
