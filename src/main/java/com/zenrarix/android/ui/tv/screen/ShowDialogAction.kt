/*
 * Adapts DetailsTvViewModel.showDialog into a callback that takes the DialogType to show.
 */
package com.zenrarix.android.ui.tv.screen

import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel

internal class ShowDialogAction(private val model: DetailsTvViewModel) : (DialogType) -> Unit {
    override fun invoke(dialogType: DialogType) = model.showDialog(dialogType)
}
