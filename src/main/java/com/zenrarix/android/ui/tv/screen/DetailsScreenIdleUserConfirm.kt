/*
 * Idle-user dialog's confirm callback: logs the tap, then dismisses the dialog through the view
 * model, nothing more.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DetailsScreenIdleUserConfirm(
    private val model: DetailsTvViewModel
) : Function0<Unit> {

    override fun invoke() {
        DebugLog.info("DetailsScreen", " IDLE_USER confirmButton")
        model.dismissDialog()
    }
}
