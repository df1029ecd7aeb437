package com.zenrarix.android

import apifeature2.ApiFeatureViewModel2
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Builds ApiFeatureViewModel2 with one scope-resolved dependency, inferred from its parameter
 * type.
 */
internal object ApiFeatureViewModel2Factory : (Scope, a_2) -> ApiFeatureViewModel2 {
  override fun invoke(scope: Scope, params: a_2) =
      ApiFeatureViewModel2(scope.get())
}
