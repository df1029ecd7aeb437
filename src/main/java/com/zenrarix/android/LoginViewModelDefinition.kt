package com.zenrarix.android

import com.zenrarix.android.ui.login.LoginViewModel

import repository.ProfilesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Each call builds a new LoginViewModel, but the ProfilesRepository inside it is the shared
     * singleton.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginViewModel = LoginViewModel(
        profilesRepository = scope.get<ProfilesRepository>()
    )
}
