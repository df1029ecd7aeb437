package com.zenrarix.android

import com.zenrarix.android.ui.loading.LoadingViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * LoadingViewModel's single dependency is looked up by type; a missing definition throws.
 */
internal object LoadingViewModelFactory : (Scope, a_2) -> LoadingViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      LoadingViewModel(
          scope.get(),
      )
}
