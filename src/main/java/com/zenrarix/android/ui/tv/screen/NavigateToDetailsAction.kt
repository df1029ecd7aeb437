package com.zenrarix.android.ui.tv.screen

import androidx.navigation.g_2

internal object NavigateToDetailsAction : Function1<g_2, Unit> {
    fun navigateToDetails(navigate: g_2) {
        // Every navigation through this action uses the details route and ConfigurePopUpToAction.
        navigate.d(destination.details.route, ConfigurePopUpToAction)
    }

    override fun invoke(p1: g_2) = navigateToDetails(p1)
}
