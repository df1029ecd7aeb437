/*
 * Watches the view model's sessionClosed flow. Each time it emits true, play is called again for
 * the given game, and any dialog type play reports is shown. False values are only logged.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.MutableState
import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController

internal suspend fun observeSessionClosed(
    model: DetailsTvViewModel,
    gameId: Int,
    navHostController: NavHostController,
    dialogPayloadRef: Ref.ObjectRef<MutableState<Any?>>
) {
    DebugLog.info("DetailsScreen", "startLoading afuera")
    // Suspends for as long as sessionClosed keeps emitting.
    model.sessionClosed.collect { closed ->
        DebugLog.info("DetailsScreen", "startLoading adentro")
        if (closed) {
            DebugLog.info("DetailsScreen", "startLoading adentro if")
            // The payload is read from the ref on every emission, so a value stored after
            // collection began is still used.
            play(model, gameId, navHostController, dialogPayloadRef.element) { type ->
                model.showDialog(type)
            }
        }
    }
}
