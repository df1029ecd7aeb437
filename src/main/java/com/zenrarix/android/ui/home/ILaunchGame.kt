/*
 * Contract for handling a canPlay request for a game id.
 */
package com.zenrarix.android.ui.home

interface ILaunchGame {
    fun canPlay(gameId: Int)
}
