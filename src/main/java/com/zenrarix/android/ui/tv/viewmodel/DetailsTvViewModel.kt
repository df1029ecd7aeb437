/*
 * Backs a TV game-details screen. fetch refreshes a game's info on the IO dispatcher, then starts
 * collecting repository flows into the game, info and related-games state. requestPlay turns the
 * server's canPlay status into navigation or a typed error payload: a 428 leads on to acceptEulas,
 * and a 409 leads on to closeAndLaunch. Dialog state lives both in dialogType and isDialogShown,
 * and showDialog and dismissDialog keep the two in step. One-off outcomes go out on shared flows
 * with no replay, so only collectors active at emission time see them.
 */
package com.zenrarix.android.ui.tv.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.data.api.model.SessionResponse
import com.zenrarix.android.data.api.model.feedbackData
import com.zenrarix.android.ui.base.BaseViewModel
import com.zenrarix.android.ui.tv.screen.DialogType
import com.zenrarix.android.ui.tv.screen.destination
import app.entity.GameEntity
import app.entity.GameInfoEntity
import com.google.gson.Gson
import event.Event
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import app.util.DebugLog

class DetailsTvViewModel(
    val gameRepository: GameRepository,
    val api: API,
) : BaseViewModel() {

    /**
     * Emits true only when every session passed to closeAndLaunch closed successfully.
     */
    private val _sessionClosed = MutableSharedFlow<Boolean>()
    val sessionClosed = _sessionClosed.asSharedFlow()

    /**
     * Carries dialog type and payload pairs; closeAndLaunch emits ERROR with a null payload here.
     */
    private val _dialogEvents = MutableSharedFlow<Pair<DialogType, Any?>>()
    val errorEvent = _dialogEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Event<String>>()
    val navigationEvent = _navigationEvents.asSharedFlow()

    private val _dialogType = MutableStateFlow(DialogType.NONE)
    val dialogType = _dialogType.asStateFlow()

    /**
     * Starts true so the screen shows loading until collectGameInfo receives its first games list.
     */
    private val _loading = MutableStateFlow(true)
    val isLoading = _loading.asStateFlow()

    private val _feedbackLoading = MutableStateFlow(false)
    val feedbackLoading = _feedbackLoading.asStateFlow()

    private val _game = MutableStateFlow<GameEntity?>(null)
    val game: StateFlow<GameEntity?>
        get() = _game.asStateFlow()

    private val _gameInfo = MutableStateFlow<GameInfoEntity?>(null)
    val gameInfo: StateFlow<GameInfoEntity?>
        get() = _gameInfo.asStateFlow()

    private val _relatedGames = MutableStateFlow<List<GameEntity>>(emptyList())
    val relatedGames: StateFlow<List<GameEntity>>
        get() = _relatedGames.asStateFlow()

    var isDialogShown = false
        private set

    /**
     * The refresh finishes before collection starts. Each call adds two more collectors, and
     * earlier ones keep running in viewModelScope.
     */
    fun fetch(gameId: Int) {

        viewModelScope.launch {
            _loading.value = true

            withContext(Dispatchers.IO){
                gameRepository.fetchGameInfo(gameId)
            }

            collectGameInfo(gameId)
        }
    }

    fun showDialog(dialogType: DialogType) {
        // While a dialog is shown, later requests are ignored, so the first type stays until
        // dismissDialog.
        if (!isDialogShown) {
            _dialogType.value = dialogType
            isDialogShown = true
        }
    }

    fun dismissDialog() {
        _dialogType.value = DialogType.NONE
        isDialogShown = false
    }

    private fun collectGameInfo(gameId: Int) {
        viewModelScope.launch {
            gameRepository.observeGameInfo(gameId).collect { gameInfo ->
                _gameInfo.value = gameInfo
            }
        }
        viewModelScope.launch {
            gameRepository.observeGamesFlow().collect { games ->
                _game.value = games.firstOrNull { it.id == gameId }
                // Related games are the other games tagged with this game's (first) tag
                val tag = _game.value?.tags?.firstOrNull()
                // Example: game 5 tagged [a, b] uses tag a, so game 8 tagged [a] is related and
                // game 7 tagged [b] is not.
                _relatedGames.value = games.filter { it.id != gameId && it.tags?.contains(tag) == true }
                // Cleared on every games emission, not only the first.
                _loading.value = false
            }
        }
    }

    fun navegarADestino(destino: String) {
        viewModelScope.launch {
            _navigationEvents.emit(Event(destino))
        }
    }

    /**
     * success and error are invoked inside the IO context, not on the main thread.
     */
    fun requestPlay(gameId: Int, success: () -> Unit, error: (Int, Any?) -> Unit) {

        launchDataLoad {
            withContext(Dispatchers.IO) {
                // Without a uuid there is nothing to ask: error gets -1, which shows the generic
                // error.
                val gameUUid = gameRepository.getGame(gameId).uuid
                    ?: return@withContext error(-1, null)
                val response = api.authCoreApi.canPlay(gameUUid)
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val body = response.body()
                        // Defaults apply when the body or a field is null: 10 for max play time
                        // and -1 for priority. If getInstance returns null, nothing is stored.
                        AppPreferences.getInstance()?.maxPlay = body?.max_play_time ?: 10
                        AppPreferences.getInstance()?.priority = body?.session_priority ?: -1
                        // Launches its own coroutine, so the event is emitted separately from this
                        // block. For gameId 42 the route is the loading route plus "/42".
                        navegarADestino(destination.loading.route + "/$gameId")
                        success()
                    }

                    // EULAs still have to be accepted before the game can be played
                    428 -> {
                        // Without an error body, json is null and error gets 428 with an empty
                        // list. A missing key makes getJSONArray or getString throw JSONException,
                        // which propagates out of this block before error is called.
                        val json =
                            response.errorBody()?.string()?.let { it1 -> JSONObject(it1) }
                        val pendingEulas = json?.getJSONArray("pendingEulas")
                        val list = mutableListOf<Eula>()
                        if (pendingEulas != null) {
                            for (i in 0 until pendingEulas.length()) {
                                val it = pendingEulas.getJSONObject(i)
                                list.add(
                                    Eula(
                                        it.getString("id"),
                                        it.getString("url"),
                                        it.getString("description_en"),
                                        it.getString("description_es"),
                                        it.getString("description_pt")
                                    )
                                )
                            }
                        }
                        // On 428 error receives a List<Eula>, on 409 the session ids; otherwise it
                        // receives the raw error body. Callers must check the code before casting.
                        error(response.code(), list)
                    }

                    // The user's running sessions: their ids are what close-and-launch closes
                    HttpURLConnection.HTTP_CONFLICT -> {
                        // Gson returns null for a null string, giving an empty list. Sessions
                        // without a zone_session_id are dropped.
                        val body = Gson().fromJson(response.errorBody()?.string(), SessionResponse::class.java)
                        error(response.code(), body?.data?.mapNotNull { it.zone_session_id } ?: emptyList<String>())
                    }

                    else -> {
                        // The payload here is the ResponseBody itself, possibly null, not its
                        // text.
                        error(response.code(), response.errorBody())
                    }
                }
            }
        }
    }

    /**
     * Nothing here starts the game; sessionClosed is the only success signal.
     */
    fun closeAndLaunch(
        multipleSessionsIds: List<String>,
        label: String,
        reason: Int
    ) {
        launchDataLoad {
            withContext(Dispatchers.IO) {
                _loading.value = true

                var success = true
                // Every id is tried in order, even after a failure. For ids [a, b] where a fails
                // and b succeeds, the result is the ERROR event and no sessionClosed.
                multipleSessionsIds.forEach {
                    val response = api.localZoneApi.closeSession(
                        it,
                        CloseSessionBody(label, reason)
                    )
                    if (!response.isSuccessful)
                        success = false
                }

                if (!success)
                    _dialogEvents.emit(DialogType.ERROR to null)
                else
                    _sessionClosed.emit(true)

                // Reached only when every close call returns normally.
                _loading.value = false
            }
        }
    }

    /**
     * The feedback response is not inspected. `finally` is handed to launchDataLoad as onFinally.
     */
    fun sendFeedback(
        gameId: String,
        sessionId: String,
        description: String,
        type: String,
        valuation: String,
        os: String,
        device: String,
        sessionPriority: Int,
        `finally`: () -> Unit
    ) {

        launchDataLoad(onFinally = `finally`) {
            withContext(Dispatchers.IO) {
                _feedbackLoading.value = true

                val data = feedbackData(
                    gameId,
                    sessionId,
                    "Example-Android",
                    description,
                    type,
                    valuation,
                    os,
                    device,
                    sessionPriority
                )

                api.authCoreApi.feedback(
                    data
                )

                // Reached only if the feedback call returns without throwing.
                _feedbackLoading.value = false
            }
        }
    }

    /**
     * Uses _feedbackLoading as its busy flag.
     */
    fun acceptEulas(
        gameId: Int,
        eulas: List<Eula>,
        success: () -> Unit,
        error: () -> Unit,
    ) {

        launchDataLoad {
            withContext(Dispatchers.IO) {
                _feedbackLoading.value = true

                // Only the EULA ids are sent.
                val response = gameRepository.acceptEulas(
                    gameId.toString(),
                    eulas.map { it.id }
                )
                _feedbackLoading.value = false
                // Success requires exactly 200; any other code, including other 2xx codes, goes to
                // error.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    DebugLog.info("EulaViewModel", "acceptEula 200")
                    success()
                } else {
                    error()
                }
            }
        }

    }
}
