/*
 * No-argument callback that opens the ERROR dialog through the held DetailsTvViewModel.
 */
package com.zenrarix.android.ui.tv.screen

import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class ShowErrorAction(private val model: DetailsTvViewModel) : () -> Unit {
    override fun invoke() {
        model.showDialog(DialogType.ERROR)
    }
}
