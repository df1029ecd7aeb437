/*
 * Adapts DetailsTvViewModel.dismissDialog into a no-argument callback that holds the model.
 */
package com.zenrarix.android.ui.tv.screen

import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class DismissDialogAction(private val model: DetailsTvViewModel) : () -> Unit {
    override fun invoke() = model.dismissDialog()
}
