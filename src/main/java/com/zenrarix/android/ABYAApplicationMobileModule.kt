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

            /*
             * The registrations commented out below wait for their classes to compile (left out of
             * the build until their screen's issue brings them in): bring each line in with its
             * class and its Factory/Definition file.
             */
            // Home (issue 6)
            single(definition = HomeUseCaseFactory)
            // HomeViewModel gets a new instance per ViewModelStoreOwner, while HomeUseCase above
            // is one shared single, so state held in the use case outlives any one screen.
            viewModel(definition = HomeViewModelFactory)

            /* Loading (issue 8) */
            single(definition = LoadingUseCaseFactory)
            // Koin resolves lazily: if any of LoadingUseCase's dependencies has no definition,
            // this fails when the view model is first requested, not at startup.
            viewModel(definition = LoadingViewModelFactory)

            // Search and game info (issue 7)
            viewModel(definition = SearchGameViewModelDefinition)

            // Game info (issue 7's screen; also used by Settings)
            viewModel(definition = GameInfoViewModelDefinition)

            // Eula (issue 6)
            viewModel(definition = EulaViewModelDefinition)

            viewModel {
                GameInfoViewModel2(get())
            }

            viewModel {
                GameCategoryViewModel(get())
            }

            viewModel(definition = GameListViewModelFactory)

            // Feedback (issue 5)
            viewModel(definition = FeedbackViewModelFactory)

            // Notifications (issue 6)
            viewModel(definition = NotificationsViewModelFactory)

            // Landing (issue 5)
            viewModel(definition = LandingViewModelFactory)
        }
    }

    override fun invoke(p1: Module) {
        registerMobileDefinitions(p1)
    }
}
