/*
 * Shows a saving screen over the game's header art while the view model closes the game session,
 * then moves to the details screen. The composable first starts collecting the model's dialogFlow,
 * then calls closeGame while mode is SAVING, so the action produced by closing is heard. Each
 * (action, metadata) pair goes to navigateToDetailsScreen. That function builds a details route
 * from the game id and the action's ordinal, and adds JSON metadata only for MULTIPLE_SESSIONS.
 */
package com.zenrarix.android.ui.tv.screen

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.tv.material3.Text
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient
import com.zenrarix.android.ui.tv.util.getDefaultDimen
import com.zenrarix.android.ui.tv.viewmodel.TvLoadingViewModel
import com.zenrarix.player.common.ErrorCodes
import com.google.gson.Gson
import config.CoverDefaults
import org.koin.androidx.compose.koinViewModel
import app.util.DebugLog
import app.util.ImageLoader

@Composable
fun SavingScreen(
    model: TvLoadingViewModel = koinViewModel(),
    navHostController: NavHostController,
    gameId: Int,
    errorCode: ErrorCodes

)
{
    // Held with remember so the mode-keyed effect below restarts only when mode changes, not on
    // every recomposition; nothing shown here changes it from SAVING.
    var mode by remember {
        mutableStateOf(LoadingMode.SAVING)
    }
    val context = LocalContext.current
    // Keyed on model, so collection keeps running for as long as this model stays in the
    // composition; each emission navigates away. It starts before closeGame below, as dialogFlow
    // keeps no value for a later collector.
    LaunchedEffect(model) {
        model.dialogFlow.collect { (actionCode, serializedMetadata) ->
            navigateToDetailsScreen(navHostController, gameId, actionCode, serializedMetadata)
        }
    }
    // With mode at SAVING this runs closeGame once when the screen enters composition; any other
    // mode does nothing.
    LaunchedEffect(mode) {
        when (mode) {

            LoadingMode.SAVING -> {
                DebugLog.info("SavingScreen", "rememberLauncherForActivityResult LoadingMode.SAVING")
                val appPreferences = AppPreferences.getInstance()!!
                // Passes the stored session id and the error code the screen was opened with; the
                // outcome comes back through dialogFlow, not as a return value.
                model.closeGame(appPreferences.sessionId, errorCode)
            }
            else -> {}
        }

    }

    Box(modifier = Modifier.fillMaxSize()) {

        DebugLog.info("SavingScreen",  "Box gameID $gameId",
        )
        /*********************** Background **********************************/
        val rowUri = ImageLoader.buildUrl(
            context,
            CoverDefaults.baseUrl(), gameId, "header.webp"
        )
        // Fades between header images only when rowUri changes, which here means only when gameId
        // changes.
        Crossfade(
            targetState = rowUri,
            label = "headerUriCrossfade"
        ) { uri ->
            DebugLog.info("SavingScreen",  "Crossfade gameID $gameId",
            )
            AsyncImageWithGradient(uri)
        }

        // Centred over the background image: a spinner and the localized saving text, with 8-unit
        // gaps.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(getDefaultDimen(16)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            DebugLog.info("SavingScreen",  "Row gameID $gameId",
            )
            Spacer(modifier = Modifier.width(getDefaultDimen(8)))
            CircularProgressIndicator(modifier = Modifier.size(getDefaultDimen(48)))
            Spacer(modifier = Modifier.width(getDefaultDimen(8)))
            Text(
                text = context.getString(R.string.saving_game),
                style = MaterialTheme.typography.bodyLarge.copy(color = Color.White)
            )
        }
    }

}

/**
 * Leaves the saving screen for a route of the form details/{gameId}/{ordinal}; for example, gameId
 * 42 with an action of ordinal 2 gives details/42/2. The number sent is the enum ordinal, so
 * reordering DialogType entries changes it.
 */
fun navigateToDetailsScreen(
    navHostController: NavHostController,
    gameId: Int,
    action: DialogType,
    serializedMetadata: Any?
) {
    // Removes the current back-stack entry before the new destination is pushed.
    navHostController.popBackStack()
    if (action == DialogType.MULTIPLE_SESSIONS) {
        DebugLog.info("SavingScreen", "rememberLauncherForActivityResult MULTYPLE_SESSIONS")
        // Metadata for this action is read as a list of strings (none: an empty list) and passed
        // as an encoded JSON path segment, e.g. ["a","b"] gives details/42/4/%5B%22a%22%2C%22b%22%5D.
        val hashmapJson = Gson().toJson(serializedMetadata as? List<*> ?: emptyList<String>())
        navHostController.navigate(
            destination.details.route + "/" + gameId + "/" + action.ordinal + "/" + Uri.encode(hashmapJson)
        ) {
            popUpTo("SavingScreen") {
                inclusive = true
            }
        }
    } else {
        DebugLog.info(
            "SavingScreen",
            "rememberLauncherForActivityResult other popBackStack ${action.ordinal}"
        )
        // Other actions carry no metadata, only the game id and the action ordinal.
        navHostController.navigate(
            destination.details.route + "/" + gameId + "/" + action.ordinal
        ) {
            popUpTo("savingScreen") {
                inclusive = true
            }
        }
    }
    DebugLog.info("SavingScreen", "rememberLauncherForActivityResult")
}
