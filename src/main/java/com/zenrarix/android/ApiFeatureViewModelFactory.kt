package com.zenrarix.android

import apifeature.ApiFeatureViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Resolves ApiFeatureViewModel's only constructor argument from the given Koin scope.
 */
internal object ApiFeatureViewModelFactory : (Scope, a_2) -> ApiFeatureViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      ApiFeatureViewModel(scope.get())
}
