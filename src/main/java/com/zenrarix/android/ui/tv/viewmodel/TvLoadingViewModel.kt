/*
 * Runs the TV launch of a remote game session and reports the outcome to the UI, and separately
 * closes a session and turns its close code into a dialog. startLoadingSequence works on the IO
 * dispatcher: it checks gamepad support, passes each zone's api to NetWorkHelper ping and posts
 * the results as candidates to choose an API URL, creates a session while polling through 202
 * answers, sends NHP UDP packets to the session's agent while asking the server to listen for
 * them, then launches the game and emits GameActivityParams on launchFlow. Progress is published
 * as string resource ids on messageResIdFlow. Launch failures go to alertFlow and close results to
 * dialogFlow, each as a dialog type with an optional payload.
 */
package com.zenrarix.android.ui.tv.viewmodel

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.GameLaunchBody
import com.zenrarix.android.data.api.model.NHPListen
import com.zenrarix.android.data.api.model.SessionResponse
import com.zenrarix.android.data.api.model.createNewSession
import com.zenrarix.android.ui.base.BaseViewModel
import com.zenrarix.android.ui.loading.LoadingUseCase
import com.zenrarix.android.ui.tv.screen.DialogType
import com.zenrarix.android.ui.tv.screen.LoadingMode
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.ErrorCodes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gameparams.GameActivityParams
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.GamepadDetector
import mapper.ServerMapper

/**
 * TV-specific loading ViewModel that handles the entire game launch flow.
 */
class TvLoadingViewModel(
    private val sessionRepository: SessionRepository,
    private val gameRepository: GameRepository,
    private val api: API
) : BaseViewModel() {

    // Constants
    private val maxRetries = 40
    private val retryDelayMs = 100
    /**
     * Each call to sendNhpPackets sends packetCount packets spaced packetIntervalMs apart, so 40 ×
     * 100 ms keeps one port busy for about 4 seconds.
     */
    private val packetCount = 40
    private val packetIntervalMs = 100L


    // Loading mode for different operations
    private var loadingMode = mutableStateOf(LoadingMode.LAUNCHING)

    // Dialog state for errors and messages
    private val _dialogFlow = MutableSharedFlow<Pair<DialogType, Any?>>()
    /**
     * Only closeGame emits here. The flow has no replay or buffer, so an event emitted while
     * nothing is collecting is lost, and the UI must be collecting before closeGame runs.
     */
    val dialogFlow: SharedFlow<Pair<DialogType, Any?>> = _dialogFlow.asSharedFlow()

    /**
     * Navigation events flow for UI to observe
     */
    private val _launchFlow = MutableSharedFlow<GameActivityParams>()
    /**
     * Gets exactly one value per successful launch, the parameters the game activity is started
     * with, and nothing on failure.
     */
    val launchFlow: SharedFlow<GameActivityParams> = _launchFlow.asSharedFlow()


    /**
     * Carries every result of startLoadingSequence other than success. The payload is null, a
     * possibly null list of zone session ids or an empty list for a 409 answer, or the caught
     * exception.
     */
    private val _alertFlow = MutableSharedFlow<Pair<DialogType,Any?>>()
    val alertFlow: SharedFlow<Pair<DialogType,Any?>> = _alertFlow.asSharedFlow()

    // Loading message
    private val _messageResId = MutableStateFlow(R.string.starting_enginies)
    /**
     * A StateFlow always holds the latest id, so a screen that starts collecting late still shows
     * the current step. It starts at starting_enginies until a sequence updates it.
     */
    val messageResIdFlow: StateFlow<Int> = _messageResId.asStateFlow()


    /**
     * Closes the current game session with the specified error code.
     *
     * @param sessionId The session ID to close.
     * @param errorCode Result code that triggered closure.
     */
    fun closeGame(sessionId: String, errorCode: ErrorCodes) {
        // Runs in viewModelScope, so clearing the view model cancels the close request and no
        // dialog is emitted.
        viewModelScope.launch {
            try {
                _messageResId.value = R.string.saving_game

                // The close body sends both the enum name and its ordinal, so reordering the
                // ErrorCodes constants changes the number the server receives. The response is
                // only read for ERROR_CHECK_REMOTE.
                val response = sessionRepository.closeSession(
                    sessionId,
                    CloseSessionBody(errorCode.name,errorCode.ordinal)
                )

                // Both ERROR_OK and ERROR_QUIT lead to the feedback dialog. Any code not listed
                // falls through to the generic ERROR dialog.
                _dialogFlow.emit(
                    when (errorCode) {
                        ErrorCodes.ERROR_NAT_FIREWALL -> DialogType.FIREWALL to null
                        ErrorCodes.ERROR_VIDEO_TIMEOUT -> DialogType.VIDEO_TIMEOUT to null
                        ErrorCodes.ERROR_OK -> DialogType.FEEDBACK to null
                        ErrorCodes.ERROR_QUIT -> DialogType.FEEDBACK to null
                        // A body whose gameErrorCode is 0 means feedback. A null body or any other
                        // code is treated as a video timeout.
                        ErrorCodes.ERROR_CHECK_REMOTE -> {
                            val body = response.body()
                            if (body != null && body.gameErrorCode == 0) {
                                DialogType.FEEDBACK to null
                            } else {
                                DialogType.VIDEO_TIMEOUT to null
                            }
                        }

                        ErrorCodes.ERROR_CLOSE_BY_INACTIVITY -> DialogType.IDLE_USER to null
                        ErrorCodes.ERROR_MAX_PLAY_TIME -> DialogType.MAXPLAYTIME to null
                        else -> DialogType.ERROR to null
                    }
                )
            } catch (e: Exception) {
                // Any exception from the close request ends up here, including one thrown while
                // building the dialog choice.
                DebugLog.debug(TvLoadingViewModel::class.qualifiedName, e.toString())

                // The message switches to saving_game_error before the dialog, so the loading text
                // matches the failure.
                _messageResId.value = R.string.saving_game_error
                _dialogFlow.emit(DialogType.ERROR to null)
            }
        }
    }

    private fun saveGameId(gameId: String) {
        // If getInstance() returns null, the id is not stored and no error is raised.
        AppPreferences.getInstance()?.gameId = gameId
    }

    private fun saveSessionId(sessionId: String) {
        AppPreferences.getInstance()?.sessionId = sessionId
    }


    /**
     * Blocks the calling thread for its whole run. It sends repeatCount datagrams, each holding
     * the three UTF-8 bytes of "NHP", and sleeps delayMs after every one, the last included. A
     * repeatCount of 0 sends nothing but still opens and closes the socket.
     */
    fun sendNhpPackets(host: String, port: Int, repeatCount: Int, delayMs: Long) {
        // An unbound DatagramSocket takes an ephemeral local port, so every packet from one call
        // leaves from the same local port, and each call uses its own.
        val socket = DatagramSocket()

        try {
            repeat(repeatCount) { i ->
                val message = "NHP".toByteArray(Charsets.UTF_8)

                // The host is resolved again for every packet. A resolution failure throws out of
                // the loop after the finally block closes the socket.
                val packet = DatagramPacket(
                    message,
                    message.size,
                    InetAddress.getByName(host),
                    port
                )

                DebugLog.info("LoadingUseCase", "nhp send ${host} ${port} $i")
                socket.send(packet)
                Thread.sleep(delayMs)
            }
        } finally {
            // Closing in finally releases the local port whether the loop finishes or a send or
            // lookup throws.
            socket.close()
        }
    }

    /**
     * Returns only after all three ports have received their packets. An exception from any one of
     * them propagates to the caller.
     */
    suspend fun openPorts(videoPort: Int,audioPort: Int,fbPort: Int,agentIp: String )  {
        DebugLog.info("LoadingUseCase", "openPorts ${agentIp} ${videoPort} ${audioPort} ${fbPort}")

        // The three launches inherit the caller's dispatcher. From the GlobalScope call below that
        // is Dispatchers.Default, so the ports are served in parallel, about 4 seconds in all
        // rather than 12.
        coroutineScope {
            launch { sendNhpPackets(agentIp, videoPort, packetCount, packetIntervalMs) }
            launch { sendNhpPackets(agentIp, audioPort, packetCount, packetIntervalMs) }
            launch { sendNhpPackets(agentIp, fbPort, packetCount, packetIntervalMs) }
        }
    }



    /**
     * Launches the game: checks gamepad support, picks a zone candidate, creates the session
     * (retrying while the server answers 202), opens the NHP ports, launches the game and emits
     * the game activity parameters on [launchFlow]. On failure emits a dialog on [alertFlow].
     */
    fun startLoadingSequence(gameId: Int,width: String,
                             height: String,
                             perfTestServId: String,
                             ipAddress: String,
                             mac: String,
                             type: String,
                             quality: Int,
                             maxPlayTime: Int

    ) {
        viewModelScope.launch {
            // Every network call, the pings and the retry delays run on the IO dispatcher. The
            // StateFlow and SharedFlow updates are allowed from this thread.
            withContext(Dispatchers.IO) {
                try {
                    _messageResId.value = R.string.getting_configuration


                    // Throws if preferences or the user name are missing. The outer catch turns
                    // that into an ERROR alert carrying the exception.
                    val username = AppPreferences.getInstance()!!.userName!!

                    // A game without gamepad support stops the sequence before any zone or session
                    // request is made.
                    val gamepadSupported = gameRepository.supportsGamepad(gameId)
                    if (!gamepadSupported){
                        _alertFlow.emit(DialogType.PLAY_IN_DESKTOP to null)
                        return@withContext
                    }


                    // The number of external gamepads is read once here and later sent in the
                    // launch body.
                    val _numGamepads = if (GamepadDetector.hasExternalGamepad()) GamepadDetector.getExternalGamepads().size else 0
                    _messageResId.value = R.string.looking_for_nearest_server
                    val resp = api.centralZoneApi.zones()
                    // A failed zones request ends the launch with couldnt_launch_game.
                    if (!resp.isSuccessful) {
                        DebugLog.info(TvLoadingViewModel::class.qualifiedName, "failed find server")
                        _messageResId.value = R.string.couldnt_launch_game
                        _alertFlow.emit(DialogType.ERROR to null)
                        return@withContext
                    }

                    DebugLog.info("TvLoadingViewModel", "launchGame servers $resp")

                    try {
                        val servers = resp.body()
                        // A null body and an empty list both count as no servers.
                        if ((servers?.size ?: 0) < 1) {
                            DebugLog.info(LoadingUseCase::class.qualifiedName, "failed find server")
                            _messageResId.value = R.string.no_server_available
                            _alertFlow.emit(DialogType.ERROR to null)
                            return@withContext
                        }

                        // Zones are pinged one after another in ascending priority, so the time
                        // spent here grows with the number of zones. If the candidate request
                        // returns no zone, the stored API URL is left unchanged and the launch
                        // goes on.
                        resp.body()?.sortedBy { it.priority }?.let { sortedServers ->
                            val serversResponse = sortedServers.map { server ->
                                val latency = NetWorkHelper.getInstance().ping(server.api)
                                ServerMapper.toCandidate(server, server.id, latency)
                            }

                            val response = api.centralZoneApi.zonesCandidate(serversResponse.toList())
                            val zone = response.body()
                            if (zone!=null) {
                                DebugLog.info("LoadingUseCase", "encontre candidate ${zone.api}")
                                AppPreferences.getInstance()?.setApiUrl(zone.api)
                            }
                        }
                    }catch (e:Exception){
                        // Any exception while pinging, mapping or choosing a candidate ends the
                        // launch with no_server_available rather than the generic message.
                        DebugLog.infoWithThrowable("TvLoadingViewModel", "falla candidato", e)
                        _messageResId.value = R.string.no_server_available
                        _alertFlow.emit(DialogType.ERROR to null)
                        return@withContext
                    }

                    _messageResId.value = R.string.setting_session


                    val game = gameRepository.getGame(gameId)
                    // A game without a uuid is sent with an empty version hash.
                    val versionHash = game.uuid ?: ""

                    DebugLog.info("TvLoadingViewModel", "launchGame before new Session $resp")

                    // The device fields below are fixed for this client. The browser fields stay
                    // empty, and session_id is empty on the first request.
                    val idDev = DeviceInfo.deviceType

                    val manufacturer = Build.MANUFACTURER
                    val hwaddress = Build.MODEL
                    val machine = System.getProperty("os.arch")
                    val release = Build.VERSION.RELEASE
                    val os = "Android"
                    val browser = ""
                    val browser_version = ""
                    val session_id = ""

                    // The arguments are positional, so their order must match the parameters of
                    // createNewSession. The fixed zeros and empty strings are sent the same way on
                    // every request.
                    var sessionNewResp = sessionRepository.createSession(
                        createNewSession(
                            width,
                            height,
                            idDev,
                            perfTestServId,
                            ipAddress,
                            mac,
                            type,
                            manufacturer,
                            hwaddress,
                            machine,
                            release,
                            os,
                            browser,
                            browser_version,
                            0,
                            "",
                            0,
                            "",
                            "",
                            0,
                            gameId,
                            versionHash,
                            quality,
                            session_id
                        )
                    )

                    // Queued for a GPU server: wait the given interval and ask again
                    while (sessionNewResp.code() == 202) {
                        // There is no limit on how many times the request is queued. The loop ends
                        // only when the status is no longer 202 or the coroutine is cancelled.
                        _messageResId.value = R.string.queuing_for_gpu_server
                        val sessionCreateResponse = sessionNewResp.body()
                        // A 202 answer without a body or interval throws here, and the outer catch
                        // reports it as ERROR.
                        val interval= sessionCreateResponse!!.interval
                        // The queued session_id is sent back on the next request, or "-1" if the
                        // answer had none.
                        val s = sessionCreateResponse.session_id

                        // Waits interval milliseconds, for example 5000 for a 5-second pause,
                        // before asking again.
                        delay(interval!!)

                        sessionNewResp = sessionRepository.createSession(
                            createNewSession(
                                width,
                                height,
                                idDev,
                                perfTestServId,
                                ipAddress,
                                mac,
                                type,
                                manufacturer,
                                hwaddress,
                                machine,
                                release,
                                os,
                                browser,
                                browser_version,
                                0,
                                "",
                                0,
                                "",
                                "",
                                0,
                                gameId,
                                versionHash,
                                quality,
                                s?:"-1"
                            )
                        )


                    }


                    // A 202 never reaches this check because the loop above consumes it, so
                    // success here means another 2xx status.
                    if (sessionNewResp.isSuccessful) {
                        val sessionCreateResponse = sessionNewResp.body()
                        if (sessionCreateResponse != null) {
                            // With a null body nothing is saved, and the later non-null assertions
                            // on the body throw into the outer catch.
                            saveSessionId(sessionCreateResponse.sessionId!!)
                            saveGameId(gameId.toString())
                        }

                        _messageResId.value = R.string.setting_nhp

                        DebugLog.info("TvLoadingViewModel", "launchGame before nhp $resp")
                        // Runs in GlobalScope, not viewModelScope, so the packets keep going after
                        // the view model is cleared. Nothing waits for it: the nhpListen request
                        // below starts while the packets are still being sent. A failed send or a
                        // missing port is dropped here: nhpListen then fails and ends the launch.
                        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                            _messageResId.value = R.string.opening_ports
                            DebugLog.info("LoadingUseCase", "launchGame before openAVPorts $sessionCreateResponse")
                            if (sessionCreateResponse != null) {
                                // Each port value is converted to Int here, while NHPListen and
                                // GameLaunchBody below receive the values as the session response
                                // holds them.
                                openPorts(
                                    sessionCreateResponse.video_port!!.toInt(),
                                    sessionCreateResponse.audio_port!!.toInt(),
                                    sessionCreateResponse.ffback_port!!.toInt(),
                                    sessionCreateResponse.agent_ip_pub!!
                                )
                            }
                        }

                        // The request runs in GlobalScope and is awaited at once. Cancelling the
                        // view model stops the wait but not the request, and an exception from
                        // nhpListen is rethrown at await into the outer catch.
                        val nhpListenResp =  GlobalScope.async {
                            sessionRepository.nhpListen(
                                sessionCreateResponse!!.sessionId!!,
                                NHPListen(sessionCreateResponse.video_port!!,sessionCreateResponse.audio_port!!,sessionCreateResponse.ffback_port!!)
                            )
                        }.await()

                        DebugLog.info("LoadingUseCase", "launchGame nhpListen success $nhpListenResp")
                        if (!nhpListenResp.isSuccessful) {
                            DebugLog.info(LoadingUseCase::class.qualifiedName, "failed nhpListen")
                            _messageResId.value = R.string.couldnt_launch_game

                            // A 409 from nhpListen opens the multiple-sessions dialog with an
                            // empty list, since no zone session ids are known at this point.
                            if (nhpListenResp.code()==409){
                                _alertFlow.emit(DialogType.MULTIPLE_SESSIONS to listOf<String>())
                            }else{
                                _alertFlow.emit(DialogType.ERROR to null)
                            }
                            return@withContext
                        }
                        _messageResId.value = R.string.launching_game

                        // Only the language part of the device locale is sent, for example "es",
                        // with "en" as the fallback when there is no locale.
                        val languageTag = DeviceInfo.locale?.language?:"en"

                        AppPreferences.getInstance()?.videoPort
                        AppPreferences.getInstance()?.audioPort

                        // A width or height that is not a number throws NumberFormatException
                        // here, after the server has already accepted the NHP listen.
                        AppPreferences.getInstance()?.setClientHeight(height.toInt())
                        AppPreferences.getInstance()?.setClientWidth(width.toInt())

                        DebugLog.info("TvLoadingViewModel", "launchGame avConf")


                        // The body pairs the server-side ports from the session answer with the
                        // client IP and ports the server saw in nhpListen. The external ports are
                        // sent as strings, and height is passed before width.
                        val gameLaunchResp = sessionRepository.launchGame(
                            sessionCreateResponse!!.sessionId!!,
                            GameLaunchBody(
                                sessionCreateResponse.video_port!!,
                                sessionCreateResponse.audio_port!!,
                                sessionCreateResponse.ffback_port!!,
                                gameId.toString(),
                                sessionCreateResponse.gamepad_port!!,
                                sessionCreateResponse.statistics_port!!,
                                nhpListenResp.body()!!.externClientIp,
                                nhpListenResp.body()!!.externVideoPort.toString(),
                                nhpListenResp.body()!!.externAudioPort.toString(),
                                nhpListenResp.body()!!.externFfbackPort.toString(),
                                height,
                                width,
                                _numGamepads,
                                languageTag
                            )
                        )

                        if (gameLaunchResp.isSuccessful) {
                            DebugLog.info("TvLoadingViewModel", "launchGame launchGame Activity")

                            // The resolution comes from the server's video configuration in the
                            // launch answer, not from the requested width and height. The local
                            // ports are the externally observed ports from nhpListen.
                            val gamepadStrings = GameActivityParams(
                                user = username,
                                gamepadPort = sessionCreateResponse.gamepad_port!!,
                                serverIp = sessionCreateResponse.agent_ip_pub!!,
                                statisticsPort = sessionCreateResponse.statistics_port!!,
                                clockPort = sessionCreateResponse.clock_port!!,
                                sessionId = sessionCreateResponse.sessionId!!,
                                gameId =gameId.toString(),
                                width =gameLaunchResp.body()!!.vConf.x_res,
                                height = gameLaunchResp.body()!!.vConf.y_res,
                                maxPlayTime = maxPlayTime,
                                localVideoPort = nhpListenResp.body()!!.externVideoPort,
                                videoPort = sessionCreateResponse.video_port!!,
                                localAudioPort = nhpListenResp.body()!!.externAudioPort,
                                audioPort = sessionCreateResponse.audio_port!!,
                            )
                            DebugLog.info("TvLoadingViewModel", "launchGame launchGame Activity $gamepadStrings")
                            // This is the one success path. Since launchFlow has no replay, the UI
                            // must already be collecting, or the launch result is lost.
                            _launchFlow.emit(gamepadStrings)
                            return@withContext
                        }else{
                            DebugLog.info(LoadingUseCase::class.qualifiedName, "failed launchGame")
                            _messageResId.value = R.string.couldnt_launch_game
                            _alertFlow.emit(DialogType.ERROR to null)
                            return@withContext
                        }
                    }else{
                        DebugLog.info(LoadingUseCase::class.qualifiedName, "failed sessionNew")
                        _messageResId.value = R.string.couldnt_launch_game

                        // Every failure status other than 409 gets the generic ERROR alert.
                        if (sessionNewResp.code() != 409) {
                            _messageResId.value = R.string.couldnt_launch_game
                            _alertFlow.emit(DialogType.ERROR to null)
                            return@withContext
                        }

                        // 409: the user already has active sessions
                        val errorResponse: SessionResponse = Gson().fromJson(
                            sessionNewResp.errorBody()?.string(),
                            object : TypeToken<SessionResponse>() {}.type
                        )
                        // If the error body is missing or empty, Gson returns null and the
                        // non-null declaration throws, which the outer catch reports as ERROR.
                        // Error code 4009 opens the cleaning dialog without any ids.
                        if (errorResponse.error_code == 4009) {
                            DebugLog.info("TvLoadingViewModel", "clean old session $errorResponse")
                            _alertFlow.emit(DialogType.CLEANING_ACTIVE_SESSION to null)
                            return@withContext
                        }

                        // A 409 answer without a data list sends a null payload with
                        // MULTIPLE_SESSIONS.
                        val zoneSessionIds = errorResponse.data?.map { it.zone_session_id }
                        DebugLog.info("TvLoadingViewModel", "launchGame handle 409 $errorResponse")
                        DebugLog.info("TvLoadingViewModel", "launchGame handle 409 $zoneSessionIds")
                        _alertFlow.emit(DialogType.MULTIPLE_SESSIONS to zoneSessionIds)
                    }

                } catch (e:Exception){
                    // Catches everything not handled above, including failed non-null assertions,
                    // parsing errors and network exceptions, and passes the exception to the UI as
                    // the payload.
                    _alertFlow.emit(DialogType.ERROR to e)
                }
            }
        }
    }

}
