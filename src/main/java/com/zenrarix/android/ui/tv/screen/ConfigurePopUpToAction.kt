/*
 * Marks a popUpTo configuration as inclusive, so the target route itself is also removed from the
 * back stack.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.navigation.PopUpToBuilder

internal object ConfigurePopUpToAction : Function1<PopUpToBuilder, Unit> {
    fun configurePopUpTo(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }

    override fun invoke(popUpTo: PopUpToBuilder) = configurePopUpTo(popUpTo)
}
