/*
 * Shows a TV loading screen for one game and hands off to the player once the view model has set
 * up a streaming session. On entry, an effect gathers screen size, network details and the maximum
 * play time, then starts the model's loading sequence. While that runs, the model's message
 * resource id drives the status text under a spinner. Each parameter set emitted on launchFlow is
 * stored in startPlay, turned into a PlayerActivity intent and launched through the host
 * activity's launcher. When the activity's loading state later holds a result, the session ends
 * and navigation moves to the saving route, while an alert from the model leads to the details
 * screen instead.
 */
package com.zenrarix.android.ui.tv.screen

import android.content.Intent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.zenrarix.android.ABYAApplication
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.SessionInfo
import com.zenrarix.android.ui.tv.AbyaTvMainActivity
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.ui.tv.viewmodel.TvLoadingViewModel
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.player.PlayerActivity
import gameparams.GameActivityParams
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.GamepadDetector
import app.util.ImageLoader
import config.CoverDefaults
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoadingScreen(
    model: TvLoadingViewModel = koinViewModel(),
    navHostController: NavHostController,
    gameId: Int = -1
) {
    // The cast throws a ClassCastException if any other activity hosts this screen, because the
    // launcher and the player result both live on AbyaTvMainActivity.
    val activity = LocalContext.current as AbyaTvMainActivity
    val launcher = activity.launcher
    // This is read during composition, and the result effect below is keyed on it, so that effect
    // reruns only when a recomposition sees a different value.
    val gamePlayState = activity.loadingState.value
    //Gamepad is required on TV
    var isGamepadEnabled = GamepadDetector.hasExternalGamepad()
    // Logging in the composable body runs on every recomposition, not once per screen.
    DebugLog.info("LoadingScreen","gameID $gameId")
    // The flow carries a string resource id, which getString resolves when the status text is
    // drawn.
    val statusMessage by model.messageResIdFlow.collectAsState()
    var startPlay by remember { mutableStateOf<GameActivityParams?>(null) }
    // This starts as LAUNCHING so the loading effect starts the sequence on the first composition.
    var loadingMode by remember { mutableStateOf(LoadingMode.LAUNCHING) }
    val context = LocalContext.current
    // The URL depends only on the game id, so with the default of -1 it is still built, for id -1.
    val headerUri = ImageLoader.buildUrl(context, CoverDefaults.imageBaseUrl(), gameId, "header.webp")
    DebugLog.info("LoadingScreen", "Box gameID $gameId")
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Crossfade fades between header images when the URL changes, and with a fixed game id it
        // shows a single image.
        Crossfade(targetState = headerUri, label = "headerUriCrossfade") { uri ->
            DebugLog.info("LoadingScreen", "Crossfade gameID $gameId")
            AsyncImageWithGradient(uri)
        }
        // Without an external gamepad, a centred, semi-transparent black panel with the gamepad
        // message covers the header, but loading still goes ahead.
        if (!isGamepadEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(Color.Black.copy(alpha = 0.8f))
                        .padding(8.dp)
                ) {
                    Text(
                        text = context.getString(R.string.fl_tv_movile_gamepad),
                        style = MaterialTheme.typography.titleMedium.copy(color = Color.White)
                    )
                }
            }
        }

        Row (
            modifier = Modifier.align(Alignment.BottomStart).padding(px(16)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            DebugLog.info("LoadingScreen", "Row gameID $gameId")
            Spacer(modifier = Modifier.width(px(8)))
            CircularProgressIndicator(
                modifier = Modifier.height(px(48))
            )
            Spacer(modifier = Modifier.width(px(8)))
            Text(
                text = context.getString(statusMessage),
                style = MaterialTheme.typography.headlineSmall.copy(color = Color.White)
            )
        }
    }
    // Runs in an effect keyed on startPlay. Setting startPlay back to null leaves the next run
    // with nothing to do, so each value from launchFlow launches PlayerActivity once.
    LaunchedEffect(startPlay) { startPlay?.let { gameActivityParams ->
        val playIntent = Intent(context, PlayerActivity::class.java).apply {
            putExtra("BASE_URL", CoverDefaults.baseUrl())
            putExtra("USER", gameActivityParams.user)
            putExtra("GAMEPAD_PORT", gameActivityParams.gamepadPort)
            putExtra("SERVER_IP", gameActivityParams.serverIp)
            putExtra("STATISTICSPORT", gameActivityParams.statisticsPort)
            putExtra("CLOCKPORT", gameActivityParams.clockPort)
            putExtra("SESSIONID", gameActivityParams.sessionId)
            putExtra("gid", gameActivityParams.gameId)
            putExtra("WIDTH", gameActivityParams.width)
            putExtra("HEIGHT", gameActivityParams.height)
            putExtra("MAXPLAYTIME", gameActivityParams.maxPlayTime)
            putExtra("LOCALVIDEOPORT", gameActivityParams.localVideoPort)
            // Both ports are converted with toInt, so these two extras are stored as Int whatever
            // type the params hold.
            putExtra("VIDEOPORT", gameActivityParams.videoPort.toInt())
            putExtra("LOCALAUDIOPORT", gameActivityParams.localAudioPort)
            putExtra("AUDIOPORT", gameActivityParams.audioPort.toInt())
        }
        // The session is recorded under this screen's gameId rather than the id in the params, and
        // this happens before the player starts.
        SessionInfo.start(gameId, gameActivityParams.sessionId)
        launcher.launch(playIntent)
        startPlay = null        // 下次重置
    } }
    LaunchedEffect(gamePlayState){
        val playerResult = gamePlayState
        playerResult?.let {
            DebugLog.info("LoadingScreen","rememberLauncherForActivityResult playerResult")
            DebugLog.info("LoadingScreen","rememberLauncherForActivityResult playerResult value $playerResult")
            // Ending the session here pairs with the SessionInfo.start call made just before the
            // player launched.
            SessionInfo.end()
            navHostController.popBackStack()
            // The route is the saving route, then the game id, then the result's number (its
            // ordinal). For example, gameId 42 with ERROR_QUIT (3) gives the saving route
            // followed by "/42/3".
            navHostController.navigate(destination.saving.route + "/" + gameId + "/" + playerResult.first.ordinal) {
                // If a loadingScreen entry is still on the back stack, it and everything above it
                // are removed before the saving screen is pushed.
                popUpTo("loadingScreen") {
                    inclusive = true
                }
            }
            // Clearing the activity's state after navigating lets a later result show up as a new
            // value to this keyed effect.
            activity.clearLoadingState()
        }

    }
    LaunchedEffect(loadingMode){
        if (loadingMode == LoadingMode.LAUNCHING){
            // This application context shadows the composition's context, so the device and
            // network lookups below don't use the activity.
            val context = ABYAApplication.getInstance()
            // Width and height are passed as strings, while quality below is passed as the numeric
            // width.
            val screenWidth = DeviceInfo.getWidthPixelsFromApp(context).toString()
            val screenHeight = DeviceInfo.getScreenHeightFromApp(context).toString()
            val netHelper = NetWorkHelper.getInstance()
            val loopAddress = netHelper.getLoopbackAddress(context)
            val wifiSessionId = netHelper.getSessionId(context)
            val connectionType = netHelper.getConnectionType(context)
            // The session's quality is the screen width, as the phone sends it.
            val quality = DeviceInfo.getScreenWidthFromApp(context)
            // The !! throws a NullPointerException if AppPreferences has no instance, which ends
            // this effect before the sequence starts.
            val maxPlayTime = AppPreferences.getInstance()!!.getMaxPlay()
            model.startLoadingSequence(gameId,screenWidth,screenHeight,"1546",loopAddress,wifiSessionId,connectionType,quality,maxPlayTime)
        }
    }
    // Keying on the model starts collection once and keeps it running while the screen stays in
    // composition, and only a new model instance restarts it.
    LaunchedEffect(model) {
        model.launchFlow.collect { param ->
            startPlay = param
        }
    }
    LaunchedEffect(model) {
        // Each alert is a pair, and its two parts go to the details navigation together with the
        // game id.
        model.alertFlow.collect { alert ->
            navigateToDetailsScreen(navHostController, gameId, alert.first, alert.second)
        }
    }
}
