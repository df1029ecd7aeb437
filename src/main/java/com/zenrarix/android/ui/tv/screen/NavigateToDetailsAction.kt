/*
 * Navigation options that pop everything up to and including the details route, via
 * ConfigurePopUpToAction, before pushing the destination.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.navigation.NavOptionsBuilder

internal object NavigateToDetailsAction : Function1<NavOptionsBuilder, Unit> {
    fun navigateToDetails(navigate: NavOptionsBuilder) {
        navigate.popUpTo(destination.details.route, ConfigurePopUpToAction)
    }

    override fun invoke(navigate: NavOptionsBuilder) = navigateToDetails(navigate)
}
