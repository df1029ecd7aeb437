/*
 * Dialog callback that only calls dismissDialog on the view model, logging nothing.
 */
package com.zenrarix.android.ui.tv.screen

import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DetailsScreenDismissOnly(
    private val model: DetailsTvViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.dismissDialog()
    }
}
