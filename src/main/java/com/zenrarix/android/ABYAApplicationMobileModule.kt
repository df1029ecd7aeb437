package com.zenrarix.android

import app.game.GameCategoryViewModel
import app.game.GameInfoViewModel2
import app.game.GameListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing (Module) -> Unit lets this object be passed wherever a Koin Module.() -> Unit
 * declaration is expected.
 */
internal object ABYAApplicationMobileModule : (Module) -> Unit {

    fun registerMobileDefinitions(module: Module) {
        with(module) {
            /** Login */
            viewModel(definition = LoginViewModelDefinition)

            // Home
            single(definition = HomeUseCaseFactory)
            // HomeViewModel gets a new instance per ViewModelStoreOwner, while HomeUseCase above
            // is one shared single, so state held in the use case outlives any one screen.
            viewModel(definition = HomeViewModelFactory)

            /* Loading */
            single(definition = LoadingUseCaseFactory)
            // Koin resolves lazily: if any of LoadingUseCase's dependencies has no definition,
            // this fails when the view model is first requested, not at startup.
            viewModel(definition = LoadingViewModelFactory)

            viewModel(definition = SearchGameViewModelDefinition)

            // Game info (also used by Settings)
            viewModel(definition = GameInfoViewModelDefinition)

            viewModel(definition = EulaViewModelDefinition)

            viewModel {
                GameInfoViewModel2(get())
            }

            viewModel {
                GameCategoryViewModel(get())
            }

            viewModel(definition = GameListViewModelFactory)

            viewModel(definition = FeedbackViewModelFactory)

            viewModel(definition = NotificationsViewModelFactory)

            viewModel(definition = LandingViewModelFactory)
        }
    }

    override fun invoke(module: Module) {
        registerMobileDefinitions(module)
    }
}
