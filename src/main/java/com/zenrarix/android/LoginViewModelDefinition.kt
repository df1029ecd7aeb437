package com.zenrarix.android

import com.zenrarix.android.ui.login.LoginViewModel

import app.data.repository.AuthRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Each call builds a new LoginViewModel, but the AuthRepository inside it is the shared
     * singleton.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel = LoginViewModel(
        kcRepository = scope.get<AuthRepository>()
    )
}
