/*
 * Shows the details of one game on a TV screen and runs the steps needed before it can be played.
 * While the view model reports loading, only a spinner is drawn. After that come a header image, a
 * header with a play button, a row of carousel images and a row of related games. Pressing play
 * calls canPlay, which checks login and connection type and then calls play. play asks the view
 * model for a play request and turns its result code into a DialogType, storing any extra data in
 * the shared dialogPayload state before it does. The big when block then draws the dialog for the
 * current DialogType. Each dialog ends by calling dismissDialog. The close-and-launch path closes
 * the running sessions, and the sessionClosed flow then calls play again.
 */
package com.zenrarix.android.ui.tv.screen

import android.content.Context
import android.os.Build
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.TvLazyRow
import androidx.tv.foundation.lazy.list.itemsIndexed
import androidx.tv.foundation.lazy.list.rememberTvLazyListState
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import coil.compose.AsyncImage
import com.zenrarix.android.ABYAApplication
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.SessionInfo
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.ui.tv.composable.AbyaAlertDialog
import com.zenrarix.android.ui.tv.composable.AbyaPrimaryButton
import com.zenrarix.android.ui.tv.composable.ErrorDialog
import com.zenrarix.android.ui.tv.composable.EulaAlertDialog
import com.zenrarix.android.ui.tv.composable.FeedbackDialog
import com.zenrarix.android.ui.tv.composable.ShortSessionDialog
import com.zenrarix.android.ui.tv.composable.TvHeader
import com.zenrarix.android.ui.tv.util.getColorFromResource
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.ErrorCodes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.CoverDefaults
import app.entity.GameEntity as Game
import app.entity.GameInfoEntity as GameDetails
import org.koin.androidx.compose.koinViewModel
import com.zenrarix.android.AuthHelper
import app.util.DebugLog
import app.util.ImageLoader

@Composable
fun DetailsScreen(
    model: DetailsTvViewModel = koinViewModel(),
    navHostController: NavHostController,
    id: Int,
    errorType: Int? = null,
    extraContent: String? = null,
) {
    // Attached to the play button so focus can be moved to it.
    val focusRequester = remember { FocusRequester() }
    // Each collected StateFlow recomposes the screen when the view model updates it; dialogType
    // alone picks which dialog, if any, is drawn.
    val gameInfo by model.gameInfo.collectAsState()
    val game by model.game.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val relatedGames by model.relatedGames.collectAsState()
    val feedbackLoading by model.feedbackLoading.collectAsState()
    val dialogType by model.dialogType.collectAsState()
    // Payload returned by the play request (EULA list or active session ids)
    var dialogPayload: MutableState<Any?> = remember { mutableStateOf(null) }
    // Holds the session ids resolved in the MULTIPLE_SESSIONS branch, so the confirm button's
    // lambda reports the same ids the dialog was shown for.
    var multipleSessionsIds by remember { mutableStateOf(emptyList<String>()) }
    // Sizes given in px units and turned into Dp by px(); both image rows share them, so carousel
    // and related cards are the same size.
    val spacing = px(10)
    val cardWidth = px(332)
    val cardHeight = px(200)
    val state = rememberTvLazyListState()
    // Read again on every recomposition; with no session info it falls back to 0, which picks the
    // short-session feedback dialog.
    val sessionDuration = SessionInfo.instance()?.sessionDuration ?: 0

    LaunchedEffect(dialogType) {
        // The isDialogShown check stops showDialog from being called again for a dialog the model
        // already marks as shown.
        if (dialogType != DialogType.NONE && !model.isDialogShown) {
            model.showDialog(dialogType)
        }
    }

    // Keyed on model: once close-and-launch has closed the running sessions, the game is played.
    LaunchedEffect(model) {
        // Each emission means the sessions chosen in the MULTIPLE_SESSIONS dialog were closed. The
        // play request is then sent again with the same dialogPayload and the same dialog callback
        // as the play button uses.
        model.sessionClosed.collect {
            play(model, id, navHostController, dialogPayload) { type -> model.showDialog(type) }
        }
    }

    // Keyed on the flow object, so collection restarts only if the model exposes a different flow;
    // the first element of each event is the DialogType to show.
    LaunchedEffect(model.errorEvent) {
        DebugLog.info("DetailsScreen", "errorEvent afuera")
        model.errorEvent.collect { event ->
            model.showDialog(event.first)
        }
    }

    LaunchedEffect(true) {
        DebugLog.info("DetailsScreen", "navegacionEvent afuera")
        // Keyed on true, so one collector runs for as long as this screen stays composed, and
        // navigates to the route each event carries.
        model.navigationEvent.collect { event ->
            navHostController.navigate(event.peekContent())
        }
    }

    LaunchedEffect(id) {
        DebugLog.info("DetailsScreen", "navegacionEvent viewModel fetch")
        // Keyed on id, so opening another game's details with a new id loads that game. A
        // recomposition with the same id does not load it again.
        model.fetch(id)
    }

    LaunchedEffect(errorType) {
        if (errorType != null) {
            // errorType is a DialogType ordinal passed in from navigation; a number that is no
            // DialogType's shows no dialog.
            DialogType.entries.getOrNull(errorType)?.let { model.showDialog(it) }
        }
    }

    // Nothing but the spinner in the else branch is drawn until loading ends; dialogs are drawn
    // only after it.
    if (!isLoading) {
        gameInfo?.let { info ->
            Box(modifier = Modifier.fillMaxSize()) {
                // The background header image is skipped for a negative id.
                if (info.id >= 0) {
                    // When the built URL changes, Crossfade fades from the old image to the new
                    // one instead of swapping it at once.
                    Crossfade(
                        targetState = ImageLoader.buildUrl(LocalContext.current, CoverDefaults.getBaseUrl(), info.id, "header.webp"),
                        label = "headerUriCrossfade"
                    ) { uri ->
                        AsyncImage(
                            model = uri,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            Column(modifier = Modifier.fillMaxHeight()) {
                // The header and play button wait for game, which loads separately from gameInfo;
                // until it arrives only the image rows show.
                game?.let { header ->
                    TvHeader(header, Modifier.padding(PaddingValues(bottom = 4.dp)), {})
                    Row(modifier = Modifier.width(px(540)), horizontalArrangement = Arrangement.Center) {
                        // The play path is canPlay, then play, then possibly a dialog; the result
                        // code decides which dialog, as traced in play.
                        AbyaPrimaryButton(
                            modifier = Modifier
                                .width(px(400))
                                .focusRequester(focusRequester),
                            onClick = {
                                canPlay(id, model, navHostController, dialogPayload) { type ->
                                    model.showDialog(type)
                                }
                            },
                            text = R.string.tv_play_game_action
                        )
                    }
                }

                // One item holds both rows, so vertical scrolling moves between the carousel and
                // the related games as a single block.
                TvLazyColumn(
                    modifier = Modifier
                        .padding(start = 4.dp, top = 4.dp)
                        .fillMaxHeight(),
                    state = state
                ) {
                    item {
                        // gameInfo is passed even though info is already non-null here; the row
                        // handles null itself by showing no cards.
                        AbyaImageTvLazyRow(spacing, cardWidth, cardHeight, gameInfo)
                        AbyaTvLazyRowRelated(LocalContext.current, spacing, cardWidth, cardHeight, relatedGames, navHostController)
                    }
                }
            }
        }

        DebugLog.info("DetailsScreen", "errorType is $errorType $dialogType")
        // Handle different dialog cases
        if (dialogType != DialogType.NONE) {
            // Every DialogType has a branch. Each dialog's visibility comes from
            // model.isDialogShown, and each close path calls dismissDialog.
            when (dialogType) {
                DialogType.NO_GAMEPAD_SUPPORT -> {
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = {
                            DebugLog.info("DetailsScreen", " NO_GAMEPAD_SUPPORT onDismissRequest")
                            model.dismissDialog()
                        },
                        dismissButton = {
                            AbyaPrimaryButton(onClick = {
                                DebugLog.info("DetailsScreen", " $dialogType dismissButton")
                                model.dismissDialog()
                            }, text = R.string.close)
                        },
                        title = { Text(stringResource(R.string.screen_messages_title)) },
                        text = { Text("This game requires a gamepad controller") },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {}
                    )
                }
                DialogType.FEEDBACK -> {
                    // The choice rests on sessionDuration: at most 60000 gives ShortSessionDialog,
                    // anything above gives FeedbackDialog. For example 45000 gives the short
                    // dialog and 90000 the full one; with no session info the value is 0, which
                    // also gives the short one.
                    if (sessionDuration <= 60000) {
                        ShortSessionDialog(
                            feedbackLoading,
                            model.isDialogShown,
                            {
                                DebugLog.info("DetailsScreen", " ShortSession - onDismissRequest")
                                model.dismissDialog()
                            },
                            {
                                DebugLog.info("DetailsScreen", " ShortSession - confirmButton")
                                model.dismissDialog()
                            }
                        ) { rating, type, commentary ->
                            val gameId = SessionInfo.instance()?.gameId ?: -1
                            // The OS label is the fixed prefix followed by the SDK level, for
                            // example the prefix followed by 33 on SDK level 33.
                            val os = "Anddroid-" + Build.VERSION.SDK_INT
                            val device = Build.MODEL
                            // Fallbacks when session data is missing: game id -1, an empty session
                            // id and priority -1. The final lambda dismisses the dialog once
                            // sendFeedback calls it back.
                            model.sendFeedback(
                                gameId.toString(),
                                SessionInfo.instance()?.sessionId ?: "",
                                commentary,
                                type,
                                rating.toString(),
                                os,
                                device,
                                AppPreferences.getInstance()?.getPriority() ?: -1
                            ) { model.dismissDialog() }
                        }
                    } else {
                        FeedbackDialog(
                            model.isDialogShown,
                            {
                                DebugLog.info("DetailsScreen", " FEEDBACK onDismissRequest")
                                model.dismissDialog()
                            },
                            {
                                DebugLog.info("DetailsScreen", " FEEDBACK confirmButton")
                                model.dismissDialog()
                            },
                            {
                                DebugLog.info("DetailsScreen", " FEEDBACK dismissButton")
                                model.dismissDialog()
                            }
                        ) { rating, type, commentary ->
                            val gameId = SessionInfo.instance()?.gameId ?: -1
                            // Built the same way as in the short-session branch, so both dialogs
                            // send feedback in the same format.
                            val os = "Anddroid-" + Build.VERSION.SDK_INT
                            val device = Build.MODEL
                            model.sendFeedback(
                                gameId.toString(),
                                SessionInfo.instance()?.sessionId ?: "",
                                commentary,
                                type,
                                rating.toString(),
                                os,
                                device,
                                AppPreferences.getInstance()?.getPriority() ?: -1
                            ) { model.dismissDialog() }
                        }
                    }
                }
                DialogType.NEED_PAYMENT -> {
                    // Reached from play when the play request returns 401 or 402; only Close is
                    // offered.
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = {
                            DebugLog.info("DetailsScreen", " NEED_PAYMENT sendFeedback")
                            model.dismissDialog()
                        },
                        dismissButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.close)
                        },
                        title = { Text(stringResource(R.string.screen_messages_title)) },
                        text = { Text(stringResource(R.string.need_payment_body)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {}
                    )
                }
                DialogType.ERROR, DialogType.VIDEO_TIMEOUT -> {
                    // ERROR and VIDEO_TIMEOUT share one generic error dialog with fixed title and
                    // subtitle resources. Both of its callbacks only dismiss it.
                    ErrorDialog(
                        model.isDialogShown,
                        R.string.error_dialog_title,
                        R.string.error_dialog_subtitle,
                        {
                            DebugLog.info("DetailsScreen", " ErrorDialog onDismissRequest")
                            model.dismissDialog()
                        },
                        {
                            DebugLog.info("DetailsScreen", " ErrorDialog dismissButton")
                            model.dismissDialog()
                        }
                    )
                }
                DialogType.IDLE_USER -> {
                    // Both the dismiss request and Accept simply close this dialog; it triggers no
                    // other action.
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = {
                            DebugLog.info("DetailsScreen", " IDLE_USER onDismissRequest")
                            model.dismissDialog()
                        },
                        title = { Text(stringResource(R.string.screen_idlemessages_title)) },
                        text = { Text(stringResource(R.string.screen_idlemessages_body)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.fe_bt_accept)
                        }
                    )
                }
                DialogType.MAXPLAYTIME -> {
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = {
                            DebugLog.info("DetailsScreen", " MAXPLAYTIME onDismissRequest")
                            model.dismissDialog()
                        },
                        title = { Text(stringResource(R.string.screen_session_exceeds_title)) },
                        text = { Text(stringResource(R.string.screen_session_exceeds_body)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.fe_bt_accept)
                        }
                    )
                }
                DialogType.MULTIPLE_SESSIONS -> {
                    // The session ids come from the extraContent JSON (an array of strings such as
                    // ["a","b"]) after loading, or from dialogPayload after the play request.
                    @Suppress("UNCHECKED_CAST")
                    val ids: List<String> = extraContent?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
                        ?: dialogPayload.value as? List<String> ?: emptyList()
                    // Written during composition, so the state always matches the ids that were
                    // just resolved.
                    multipleSessionsIds = ids
                    // Cancel only dismisses. Close and launch hands the stored ids to
                    // reportMultipleSessionsError, and the sessionClosed collector above starts
                    // play once the model reports that they are closed.
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = {
                            DebugLog.info("DetailsScreen", " MULTIPLE_SESSIONS onDismissRequest")
                            model.dismissDialog()
                        },
                        dismissButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.fg_bt_cancel)
                        },
                        title = { Text(stringResource(R.string.screen_messages_title)) },
                        text = { Text(stringResource(R.string.screen_maxsession_body)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = {
                                reportMultipleSessionsError(model, multipleSessionsIds)
                            }, text = R.string.close_and_launch)
                        }
                    )
                }
                DialogType.BAD_WIFI -> {
                    // Continue dismisses first and then calls play directly rather than canPlay.
                    // This skips the connection check that raised this dialog, so accepting it
                    // does not bring the same warning back.
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = {
                            DebugLog.info("DetailsScreen", " BAD_WIFI onDismissRequest")
                            model.dismissDialog()
                        },
                        dismissButton = {
                            DebugLog.info("DetailsScreen", " BAD_WIFI dismissButton")
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.fg_bt_cancel)
                        },
                        title = { Text(stringResource(R.string.screen_messages_title)) },
                        text = { Text(stringResource(R.string.bad_wifi_warning)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = {
                                model.dismissDialog()
                                play(model, id, navHostController, dialogPayload) { type -> model.showDialog(type) }
                            }, text = R.string.fg_bt_continue)
                        }
                    )
                }
                DialogType.EULA -> {
                    @Suppress("UNCHECKED_CAST")
                    val eulas = dialogPayload.value as ArrayList<Eula>
                    EulaAlertDialog(
                        feedbackLoading,
                        model.isDialogShown,
                        eulas,
                        {
                            DebugLog.info("DetailsScreen", " EULA onDismissRequest")
                            model.dismissDialog()
                        },
                        {
                            DebugLog.info("DetailsScreen", " EULA cancel")
                            model.dismissDialog()
                        },
                        {
                            // Both outcomes of acceptEulas only dismiss the dialog; accepting does
                            // not start play from here.
                            acceptEula(model, id, eulas, { model.dismissDialog() }, { model.dismissDialog() })
                        }
                    )
                }
                DialogType.CLEANING_ACTIVE_SESSION -> {
                    // CLEANING_ACTIVE_SESSION, FIREWALL and PLAY_IN_DESKTOP are message-only
                    // dialogs: the dismiss request and the Close button both just dismiss.
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = { model.dismissDialog() },
                        title = { Text(stringResource(R.string.screen_messages_title)) },
                        text = { Text(stringResource(R.string.cleaning_active_session_body)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.alert_button_close)
                        }
                    )
                }
                DialogType.FIREWALL -> {
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = { model.dismissDialog() },
                        title = { Text(stringResource(R.string.title_firewall_dialog)) },
                        text = { Text(stringResource(R.string.subtitle_firewall_dialog)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.alert_button_close)
                        }
                    )
                }
                // The game needs a mouse and keyboard: it is played on a computer.
                DialogType.PLAY_IN_DESKTOP -> {
                    AbyaAlertDialog(
                        show = model.isDialogShown,
                        onDismissRequest = { model.dismissDialog() },
                        title = { Text(stringResource(R.string.no_gamepad_support_title)) },
                        text = { Text(stringResource(R.string.no_gamepad_support_subtitle)) },
                        containerColor = getColorFromResource(LocalContext.current, R.color.background),
                        confirmButton = {
                            AbyaPrimaryButton(onClick = { model.dismissDialog() }, text = R.string.alert_button_close)
                        }
                    )
                }
                // NONE renders nothing.
                DialogType.NONE -> {
                }
            }
        }
    } else {
        // Shown for the whole screen while isLoading is true; no dialog is drawn during that time.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * One carousel image as a focusable card. The click does nothing, and the card gets a green border
 * while focused.
 */
@Composable
fun AbyaImageCard(context: Context, width: Dp, height: Dp, path: String, id: Int) {
    // Paths come as "folder/file"; .jpg assets are requested as .webp
    val uri = remember(path, id) {
        // Example: "media/shot1.jpg" becomes ["media", "shot1.webp"], so it is requested as the
        // file shot1.webp in folder media. The path needs at least one slash; segments after the
        // second are ignored. Every ".jpg" in the path is replaced, not only the ending.
        var list = path.split("/")
        if (path.endsWith(".jpg"))
            list = path.replace(".jpg", ".webp").split("/")
        // The URL is cached per path and id, so it is built again only when either of them
        // changes.
        ImageLoader.buildUrlInDirectory(context, CoverDefaults.getBaseUrl(), id, list[0], list[1])
    }
    Card(
        onClick = { },
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(PaddingValues(start = px(4))),
        border = CardDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, Color.Green))
        )
    ) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Carousel row for the game's image paths; a null items gives an empty list and no cards.
 */
@Composable
fun AbyaImageTvLazyRow(spacing: Dp, width: Dp, height: Dp, items: GameDetails?) {
    // Keyed on items, so the carousel fills in when the game info arrives after the first
    // composition.
    val carouselImages = remember(items) { items?.carroussel ?: emptyList() }
    // Each row keeps its own scroll state, separate from the outer column's.
    val list = rememberTvLazyListState()
    TvLazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(top = px(80), bottom = 4.dp)),
        state = list,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The index is ignored. items is non-null whenever the list is non-empty, so every path
        // gets a card built with the game's id.
        itemsIndexed(carouselImages) { _, path ->
            items?.let { info ->
                AbyaImageCard(LocalContext.current, width, height, path, info.id)
            }
        }
    }
}

/**
 * Card for one related game showing its landscape boxshot; clicking it opens that game's details
 * route.
 */
@Composable
fun AbyaTarjetaConImagenRelacionado(context: Context, height: Dp, width: Dp, relatedGame: Game, navHostController: NavHostController) {
    // Keyed on the game, so a reused slot shows its new game's image.
    val uri = remember(relatedGame.id) { ImageLoader.buildUrl(context, CoverDefaults.getBaseUrl(), relatedGame.id, "boxshot_landscape.webp") }
    Card(
        onClick = {
            navHostController.navigate(destination.details.route + "/" + relatedGame.id)
        },
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(PaddingValues(start = px(4))),
        border = CardDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, Color.Green))
        )
    ) {
        AsyncImage(
            model = uri,
            contentDescription = relatedGame.title ?: "",
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Row of related-game cards in list order; an empty list draws an empty row that still keeps its
 * bottom padding.
 */
@Composable
fun AbyaTvLazyRowRelated(context: Context, spacing: Dp, width: Dp, height: Dp, relatedGames: List<Game>, navHostController: NavHostController) {
    val list = rememberTvLazyListState()

    TvLazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(bottom = 60.dp)),
        state = list,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        itemsIndexed(relatedGames) { _, relatedGame ->
            AbyaTarjetaConImagenRelacionado(context, height, width, relatedGame, navHostController)
        }
    }
}

/**
 * Gate in front of play: a user who is not logged in is sent to login, and a connection type equal
 * to "wifi24" raises the BAD_WIFI warning instead of playing.
 */
fun canPlay(
    id: Int,
    viewModel: DetailsTvViewModel,
    navHostController: NavHostController,
    dialogPayload: MutableState<Any?>,
    alertCallback: (DialogType) -> Unit
) {
    if (AuthHelper.getInstance()?.isLoggedIn == true) {
        // Any other connection type string, including none, goes straight to play.
        if (NetWorkHelper.getLazyInstance().getConnectionType(ABYAApplication.getInstance()) == "wifi24") {
            alertCallback.invoke(DialogType.BAD_WIFI)
        } else {
            play(viewModel, id, navHostController, dialogPayload) { dialogType ->
                alertCallback.invoke(dialogType)
            }
        }
    } else {
        // The login route carries the details route and game id as a return path. For id 7 it is
        // the login route, then "/", the details route, then "/7".
        navHostController.navigate(destination.login.route + "/" + destination.details.route + "/" + id)
    }
}

fun reportMultipleSessionsError(viewModel: DetailsTvViewModel, multipleSessionsIds: List<String>) {
    // The reason passed with the session ids is always ERROR_UNKNOWN, both as its name and as its
    // ordinal in ErrorCodes.
    viewModel.closeAndLaunch(multipleSessionsIds, "ERROR_UNKNOWN", ErrorCodes.ERROR_UNKNOWN.ordinal)
}

/**
 * Sends the play request and turns a failure code into a dialog. dialogPayload is shared with the
 * screen's dialog branches, so it is written before showAlertDialog.
 */
fun play(
    viewModel: DetailsTvViewModel,
    id: Int,
    navHostController: NavHostController,
    dialogPayload: MutableState<Any?>,
    showAlertDialog: (DialogType) -> Unit
) {
    // The first lambda is empty, so this function does nothing more when that path is taken; only
    // the code-and-args callback leads to dialogs.
    viewModel.requestPlay(id, {}) { code, args ->
        DebugLog.info("DetailsScreen", "canPlay $code $args")
        // Codes map as follows: 401 and 402 give NEED_PAYMENT, 409 gives MULTIPLE_SESSIONS, 428
        // gives EULA, and any other code gives ERROR.
        when (code) {
            401, 402 -> showAlertDialog(DialogType.NEED_PAYMENT)
            409 -> {
                // For 409 the args are the active session ids, read back as a List of String by
                // the MULTIPLE_SESSIONS branch when extraContent is null.
                dialogPayload.value = args
                showAlertDialog(DialogType.MULTIPLE_SESSIONS)
            }
            // 428 opens the EULA dialog; the EULA branch casts args to an ArrayList of Eula, so
            // the payload is set before the dialog type.
            428 -> {
                dialogPayload.value = args
                showAlertDialog(DialogType.EULA)
            }
            else -> showAlertDialog(DialogType.ERROR)
        }
    }
}

fun acceptEula(viewModel: DetailsTvViewModel, id: Int, eulas: List<Eula>, success: () -> Unit, error: () -> Unit) {
    // Passes the accepted list and both callbacks to the view model unchanged; the caller decides
    // what success and error do.
    viewModel.acceptEulas(id, eulas, success, error)
}
