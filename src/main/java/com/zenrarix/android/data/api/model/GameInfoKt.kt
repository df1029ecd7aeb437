/*
 * Turns a GameInfo into a GameInfoEntity stored under the caller's id. The information pairs are
 * split into parallel key and value lists, so [{Genre, RPG}] gives ["Genre"] and ["RPG"].
 */
package com.zenrarix.android.data.api.model

import app.entity.GameInfoEntity

/**
 * The arguments are positional, so they must follow GameInfoEntity's constructor order. The title
 * and both information lists stay null when missing.
 */
fun GameInfo.toEntity(id: Int) = GameInfoEntity(
    id,
    description?.title,
    description?.description ?: "",
    carroussel ?: emptyList(),
    information?.map { it.key },
    information?.map { it.value },
    this.fullGamepadSupported,
    classification?.age ?: 0,
    classification?.description ?: "",
    uuid ?: ""
)
