/*
 * EULA callback that logs the send, then closes the current dialog through
 * DetailsTvViewModel.dismissDialog.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class SendEulaAction(private val model: DetailsTvViewModel) : () -> Unit {
    override fun invoke() {
        DebugLog.info("DetailsScreen"," EULA sendEula")
        model.dismissDialog()
    }
}
