package com.zenrarix.android

import apidata.ApiDataSource
import nf.a_2
import org.koin.core.scope.Scope

/**
 * ApiDataSource takes one dependency, fetched from scope by its constructor parameter type.
 */
internal object ApiDataSourceFactory : (Scope, a_2) -> ApiDataSource {
  override fun invoke(scope: Scope, params: a_2) =
      ApiDataSource(scope.get())
}
