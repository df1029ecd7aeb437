package com.zenrarix.android

import com.zenrarix.android.ui.landing.LandingViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Four scope.get() calls; a new constructor parameter needs another call here.
 */
internal object LandingViewModelFactory : (Scope, a_2) -> LandingViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      LandingViewModel(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
      )
}
