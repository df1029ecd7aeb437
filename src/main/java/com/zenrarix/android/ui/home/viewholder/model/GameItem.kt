package com.zenrarix.android.ui.home.viewholder.model

/** The card the search lists: SearchGameViewModel posts GameCards. */
typealias GameItem = items.GameCard
