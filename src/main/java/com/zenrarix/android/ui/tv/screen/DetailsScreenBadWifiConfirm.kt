/*
 * Handles the bad-Wi-Fi dialog's confirm button. It logs the tap and dismisses the open dialog,
 * then calls play with the stored game id and navigation controller. Any dialog type play hands
 * back is routed into model.showDialog.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.MutableState
import app.util.DebugLog
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController

internal class DetailsScreenBadWifiConfirm(
    private val model: DetailsTvViewModel,
    private val gameId: Int,
    private val navHostController: NavHostController,
    private val dialogPayloadRef: Ref.ObjectRef<MutableState<Any?>>
) : Function0<Unit> {

    override fun invoke() {
        DebugLog.info("DetailsScreen", " BAD_WIFI confirmButton")
        // dismissDialog runs before play, so any showDialog triggered by play comes after it.
        model.dismissDialog()
        // dialogPayloadRef.element is read at click time, not when this callback was built.
        play(model, gameId, navHostController, dialogPayloadRef.element) { type ->
            model.showDialog(type)
        }
    }
}
