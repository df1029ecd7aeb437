/*
 * Need-payment dialog's dismiss callback: logs the tap, then dismisses the dialog through the view
 * model, nothing more.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DetailsScreenNeedPaymentDismiss(
    private val model: DetailsTvViewModel
) : Function0<Unit> {

    override fun invoke() {
        DebugLog.info("DetailsScreen", " NEED_PAYMENT dismissButton")
        model.dismissDialog()
    }
}
