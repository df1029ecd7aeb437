/*
 * Registers six view models in a Koin module by handing each definition object to viewModel; the
 * object is itself a function of Module, so invoking it with a module runs the registration.
 */
package com.zenrarix.android

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ABYAApplicationTvModule : (Module) -> Unit {

    fun registerTvDefinitions(module: Module) {
        with(module) {
            /** TV ViewModels */
            viewModel(definition = ActiveSessionsViewModelDefinition)
            viewModel(definition = HomeTvViewModelDefinition)
            viewModel(definition = DetailsTvViewModelDefinition)
            viewModel(definition = SearchTvViewModelDefinition)
            viewModel(definition = TvLoginViewModelDefinition)
            viewModel(definition = TvLoadingViewModelDefinition)
        }
    }

    override fun invoke(module: Module) {
        registerTvDefinitions(module)
    }
}
