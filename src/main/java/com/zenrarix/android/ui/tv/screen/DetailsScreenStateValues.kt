/*
 * Each function returns a state holder's current value at the moment it is called, so dialog
 * callbacks see plain values instead of state objects.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.entity.GameEntity
import app.entity.GameInfoEntity

// State reads that the details screen's dialog callbacks name.

internal fun dialogTypeValueOf(dialogType: State<DialogType>): DialogType = dialogType.value

/**
 * A null session list comes back as an empty list, so callers never get null.
 */
internal fun sessionIdsValueOf(sessionIds: MutableState<List<String>?>): List<String> = sessionIds.value.orEmpty()

internal fun headerValueOf(headerState: State<GameInfoEntity>): GameInfoEntity = headerState.value

internal fun relatedGamesValueOf(relatedGamesState: State<List<GameEntity>>): List<GameEntity> = relatedGamesState.value
