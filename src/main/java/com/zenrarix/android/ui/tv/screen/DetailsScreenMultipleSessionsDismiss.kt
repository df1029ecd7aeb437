/*
 * Multiple-sessions dismiss callback: unlike the confirm button, it only logs and dismisses the
 * dialog, reporting nothing.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DetailsScreenMultipleSessionsDismiss(
    private val model: DetailsTvViewModel
) : Function0<Unit> {

    override fun invoke() {
        DebugLog.info("DetailsScreen", " MULTIPLE_SESSIONS dismissButton")
        model.dismissDialog()
    }
}
