/*
 * Collects pairs of dialog type and payload from an error-event flow. Only the ERROR type opens
 * the error dialog through the view model, and the payload is always ignored. Every other type is
 * logged once and then dropped.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenErrorEventCollector(
    private val model: DetailsTvViewModel
) : FlowCollector<Pair<DialogType, Any?>> {

    override suspend fun emit(value: Pair<DialogType, Any?>) {
        val (type, _) = value
        DebugLog.info("DetailsScreen", "errorEvent adentro" )
        when (type) {
            DialogType.ERROR -> {
                model.showDialog(DialogType.ERROR)
                DebugLog.info("DetailsScreen", "errorEvent when" )

            }

            else -> {}
        }
    }
}
