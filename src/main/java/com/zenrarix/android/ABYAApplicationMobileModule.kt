package com.zenrarix.android

import apidata.ApiDataSource
import apidata.ApiDataViewModel
import apiextra.ApiFeatureViewModel2
import apifeature.ApiFeatureViewModel
import com.zenrarix.android.ui.feedback.FeedbackViewModel
import com.zenrarix.android.ui.game.EulaViewModel
import com.zenrarix.android.ui.game.GameInfoViewModel
import com.zenrarix.android.ui.home.HomeUseCase
import com.zenrarix.android.ui.home.HomeViewModel
import com.zenrarix.android.ui.landing.LandingViewModel
import com.zenrarix.android.ui.loading.LoadingUseCase
import com.zenrarix.android.ui.loading.LoadingViewModel
import com.zenrarix.android.ui.login.LoginViewModel
import com.zenrarix.android.ui.notifications.NotificationsViewModel
import com.zenrarix.android.ui.search.SearchGameViewModel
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
            viewModel { LoginViewModel(get()) }

            // Home
            single { HomeUseCase(
                popularRepository = get(),
                lastPlayedRepository = get(),
                subscriptionRepository = get()
            ) }
            // HomeViewModel gets a new instance per ViewModelStoreOwner, while HomeUseCase above
            // is one shared single, so state held in the use case outlives any one screen.
            viewModel { HomeViewModel(get()) }

            /* Loading */
            single { LoadingUseCase(get(), get(), get(), get(), get()) }
            // Koin resolves lazily: if any of LoadingUseCase's five dependencies has no
            // definition, this fails when the view model is first requested, not at startup.
            viewModel { LoadingViewModel(get()) }

            /** API */
            viewModel { ApiFeatureViewModel(get()) }

            viewModel { ApiFeatureViewModel2(get(),get()) }

            // One ApiDataSource per Koin container, shared by every definition that resolves it.
            single { ApiDataSource(get()) }

            viewModel { ApiDataViewModel(get()) }

            viewModel { params ->
                SearchGameViewModel(get())
            }

            viewModel {
                GameInfoViewModel(saveForLater = get(),executeQTV = get(), friendRepository = get(), gameInfoRepository = get(), getBalance = get(), getUserProfile = get(), restClient = get())
            }

            viewModel {
                EulaViewModel(agreeEula = get(), getEula = get(), disagreeEula = get(), restClient = get())
            }

            viewModel {
                GameInfoViewModel2(get())
            }

            viewModel {
                GameCategoryViewModel(get())
            }

            viewModel {
                GameListViewModel(get(),get(),get(),get())
            }

            viewModel {
                FeedbackViewModel(get())
            }

            viewModel {
                NotificationsViewModel(get())
            }

            viewModel {
                LandingViewModel(get())
            }
        }
    }

    override fun invoke(p1: Module) {
        registerMobileDefinitions(p1)
    }
}
