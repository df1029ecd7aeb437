/*
 * Feedback dialog's send-feedback callback: logs the tap and dismisses the dialog, sending nothing
 * itself.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DetailsScreenFeedbackSendFeedback(
    private val model: DetailsTvViewModel
) : Function0<Unit> {

    override fun invoke() {
        DebugLog.info("DetailsScreen", " FEEDBACK sendFeedback")
        model.dismissDialog()
    }
}
