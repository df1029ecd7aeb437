package com.zenrarix.android.ui.tv.screen

import v2.LastPlayedDaoImpl

internal object ConfigurePopUpToAction : Function1<LastPlayedDaoImpl, Unit> {
    fun configurePopUpTo(popUpTo: LastPlayedDaoImpl) {
        // Inclusive is always true; no other flag is changed here.
        popUpTo.setInclusive(true)
    }

    override fun invoke(p1: LastPlayedDaoImpl) = configurePopUpTo(p1)
}
