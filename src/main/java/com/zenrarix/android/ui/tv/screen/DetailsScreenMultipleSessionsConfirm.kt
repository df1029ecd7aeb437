/*
 * Multiple-sessions confirm callback: logs, dismisses the dialog, then reports the error. The
 * session ids are read through sessionIdsValueOf at click time, and the state itself may hold
 * null.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.MutableState
import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DetailsScreenMultipleSessionsConfirm(
    private val model: DetailsTvViewModel,
    private val sessionIds: MutableState<List<String>?>
) : Function0<Unit> {

    override fun invoke() {
        DebugLog.info("DetailsScreen", " MULTIPLE_SESSIONS confirmButton")
        model.dismissDialog()
        reportMultipleSessionsError(model, sessionIdsValueOf(sessionIds))
    }
}
