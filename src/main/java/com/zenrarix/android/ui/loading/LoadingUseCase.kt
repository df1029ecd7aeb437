/*
 * Starts a remote game session and ends it, reporting progress to the UI through two LiveData
 * streams: text status messages and action events. launchGame works in a fixed order. It checks
 * gamepad support, then picks an API zone, then creates a session, polling while it is queued. It
 * then registers the session's ports through nhpListen while UDP packets go out to the agent, and
 * finally requests the launch and hands the ports to the ILaunchable. closeSession reports why a
 * session ended and turns the server's reply into an action. The session id, game code, API URL
 * and client size are stored in AppPreferences, where other code can read them.
 */
package com.zenrarix.android.ui.loading

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.CloseResponse
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.GameLaunchBody
import com.zenrarix.android.data.api.model.NHPListen
import com.zenrarix.android.data.api.model.SessionResponse
import com.zenrarix.android.data.api.model.createNewSession
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.ErrorCodes
import com.google.gson.Gson
import mapper.ServerMapper
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.GamepadDetector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class LoadingUseCase(
    private val sessionRepository: SessionRepository,
    private val gameRepository: GameRepository,
    private val api: API
) {
    /**
     * Progress text for the UI. It is posted with postValue, so it can be set from the IO and
     * GlobalScope coroutines used here.
     */
    private val statusMessages = MutableLiveData<String>()
    /**
     * Each event pairs an Action with a payload. The payload is the list of session ids for
     * MULTYPLE_SESSIONS and null for every other action.
     */
    private val actionEvents = MutableLiveData<Pair<Action, Any?>>()
    /**
     * Used by openPorts: 40 packets at 100 ms apart keep each port busy for about 4 seconds.
     */
    private val packetCount = 40
    private val packetIntervalMs = 100L
    private val retryCount = 40
    private val retryDelayMs = 100

    /**
     * Hands out the mutable LiveData itself, so an observer can also post to it.
     */
    fun getActionEventsLive(): MutableLiveData<Pair<Action, Any?>> {
        return actionEvents
    }

    fun getStatusMessagesLive(): MutableLiveData<String> {
        return this.statusMessages
    }

    private fun publishServerId(serverId: String) {
        AppPreferences.getInstance()?.setGameId(serverId)
    }

    private fun publishSessionId(sessionId: String) {
        AppPreferences.getInstance()?.setSessionId(sessionId)
    }

    /**
     * Sends the close reason by name and ordinal, then posts one action chosen by the reason. For
     * example, ERROR_CHECK_REMOTE with gameErrorCode 0 leads to VALUATE. Any failure posts the
     * exception text as a status and rethrows as a generic exception.
     */
    suspend fun closeSession(sessionId: String, errorCode: ErrorCodes) {
        try {
            DebugLog.info(LoadingUseCase::class.java.canonicalName, "closeSession $sessionId $errorCode")
            val response = sessionRepository.closeSession(sessionId, CloseSessionBody(errorCode.name, errorCode.ordinal))
            DebugLog.info(LoadingUseCase::class.java.canonicalName, "closeSession response $response ${response.body()}")
            when (errorCode) {
                ErrorCodes.ERROR_OK -> {
                    val body = response.body()
                    // A normal close only leads to rating when the server confirms with
                    // gameErrorCode 0; a missing body counts as an error.
                    if (body != null && body.gameErrorCode == 0) {
                        actionEvents.postValue(Pair(Action.VALUATE, null))
                    } else {
                        actionEvents.postValue(Pair(Action.ERROR, null))
                    }
                }
                ErrorCodes.ERROR_QUIT -> {
                    actionEvents.postValue(Pair(Action.VALUATE, null))
                }
                ErrorCodes.ERROR_CHECK_REMOTE -> {
                    // For a remote check, a missing body or a nonzero server code is shown as a
                    // video timeout rather than a generic error.
                    if (response.body() == null || (response.body() as CloseResponse).gameErrorCode != 0) {
                        actionEvents.postValue(Pair(Action.VIDEO_TIMEOUT, null))
                    } else {
                        actionEvents.postValue(Pair(Action.VALUATE, null))
                    }
                }
                ErrorCodes.ERROR_CLOSE_BY_INACTIVITY -> {
                    actionEvents.postValue(Pair(Action.IDLE_USER, null))
                }
                ErrorCodes.ERROR_NAT_FIREWALL -> {
                    actionEvents.postValue(Pair(Action.FIREWALL, null))
                }
                ErrorCodes.ERROR_VIDEO_TIMEOUT -> {
                    actionEvents.postValue(Pair(Action.VIDEO_TIMEOUT, null))
                }
                ErrorCodes.ERROR_MAX_PLAY_TIME -> {
                    actionEvents.postValue(Pair(Action.MAX_PLAY_TIME, null))
                }
                else -> {
                    actionEvents.postValue(Pair(Action.ERROR, null))
                }
            }
        } catch (e: Exception) {
            DebugLog.debug(LoadingUseCase::class.qualifiedName, e.toString())
            statusMessages.postValue(e.toString())
            throw Exception("failed closeSession")
        }
    }

    /**
     * Preconditions: AppPreferences is initialised and holds a user name, and gameCode parses as
     * an Int. The !! operator and parseInt throw otherwise. Most failures post ERROR and throw. A
     * create-session 409 instead posts CLEANING_ACTIVE_SESSION or MULTYPLE_SESSIONS and returns
     * normally. A game without gamepad support posts PLAY_IN_DESKTOP and returns.
     */
    suspend fun launchGame(
        context: Context, launchable: ILaunchable, gameCode: String,
        perfTestServId: String, ipAddress: String, mac: String, type: String, maxPlayTime: Int
    ) {
        DebugLog.info("LoadingUseCase", "launchGame ")
        statusMessages.postValue(context.resources.getString(R.string.getting_configuration))
        val userName = AppPreferences.getInstance()!!.getUserName()!!
        // The gamepad lookup runs on the IO dispatcher. The rest of the method stays on the
        // caller's context.
        val supportsGamepad = withContext(Dispatchers.IO) {
            gameRepository.supportsGamepad(gameCode.toInt())
        }
        DebugLog.info("LoadingUseCase", "launchGame supportGamepad")
        if (!supportsGamepad) {
            this.actionEvents.postValue(Pair(Action.PLAY_IN_DESKTOP, null))
            return
        }
        // This count is sent as the gamepad value of the launch body. It is the number of external
        // gamepads if any are connected, otherwise 1 off TV and 0 on TV.
        var externalGamepads = 0
        if (GamepadDetector.hasExternalGamepad()) {
            externalGamepads = GamepadDetector.getExternalGamepads().size
        } else if (!DeviceInfo.isTv()) {
            externalGamepads = 1
        }
        DebugLog.info("LoadingUseCase", "launchGame looking_for_nearest_server")
        statusMessages.postValue(context.resources.getString(R.string.looking_for_nearest_server))
        if ("".length > 0) {
            AppPreferences.getInstance()?.setApiUrl("")
        } else {
            // A failed zone list posts ERROR and throws. Every later failure in this block posts
            // only a status message before throwing.
            val centralZoneApi = api.centralZoneApi
            val zonesResponse = centralZoneApi.zones()
            if (!zonesResponse.isSuccessful) {
                DebugLog.info(LoadingUseCase::class.qualifiedName, "failed find server")
                statusMessages.postValue(context.resources.getString(R.string.couldnt_launch_game))
                actionEvents.postValue(Pair(Action.ERROR, null))
                throw Exception("Failed find server")
            }
            DebugLog.info("LoadingUseCase", "launchGame servers $zonesResponse")
            try {
                val serversBody = zonesResponse.body()
                if (serversBody == null || serversBody.size < 1) {
                    DebugLog.info(LoadingUseCase::class.qualifiedName, "failed find server")
                    statusMessages.postValue(context.resources.getString(R.string.no_server_available))
                    throw Exception("Failed find server")
                }
                // Servers are sorted by ascending priority and pinged one after another in that
                // order. The zone API then picks a candidate from the list of servers and pings.
                val sortedServers = serversBody.sortedWith(ServerPriorityComparator())
                val serversWithPing = sortedServers.map { server ->
                    val ping = NetWorkHelper.getInstance().ping(server.api)
                    ServerMapper.toCandidate(server, server.id, ping)
                }
                // If the zone API returns no candidate, the stored API URL stays as it was and the
                // launch goes on.
                val bestCandidate = api.centralZoneApi.zonesCandidate(serversWithPing.toList()).body()
                if (bestCandidate != null) {
                    DebugLog.info("LoadingUseCase", "encontre candidate " + bestCandidate.api)
                    AppPreferences.getInstance()?.setApiUrl(bestCandidate.api)
                }
            } catch (e: Exception) {
                DebugLog.error("LoadingUseCase", "falla candidato", e)
                statusMessages.postValue(context.resources.getString(R.string.no_server_available))
                throw Exception("Failed find server")
            }
        }
        statusMessages.postValue(context.resources.getString(R.string.setting_session))

        // A game without a uuid is sent with an empty one.
        val gameUuid = gameRepository.getGame(Integer.parseInt(gameCode)).uuid ?: ""

        // The first request passes an empty queued-session id as the last argument. The retry
        // below passes the id the server returned while queuing.
        val newSession = createNewSession(
            DeviceInfo.getWidthPixels(context).toString(),
            DeviceInfo.getScreenHeight(context).toString(), DeviceInfo.deviceType, perfTestServId,
            ipAddress, mac, type, Build.MANUFACTURER, Build.MODEL, System.getProperty(
                "os.arch"
            )!!, Build.VERSION.RELEASE, "Android", "", "", 0, "", 0, "", "",
            0, Integer.parseInt(gameCode), gameUuid, DeviceInfo.getScreenWidth(context), ""
        )

        var sessionRepositoryResponse = sessionRepository.createSession(newSession)
        // 202 means the request is queued: wait the given interval and ask again with the queued session id
        while (sessionRepositoryResponse.code() == 202) {
            statusMessages.postValue(context.resources.getString(R.string.queuing_for_gpu_server))
            val queuedSession = sessionRepositoryResponse.body()!!
            // Waits the server-given interval, which delay takes in milliseconds, before asking
            // again. The loop has no upper bound and ends only when the server stops answering
            // 202.
            delay(queuedSession.interval!!)
            val retrySession = createNewSession(
                DeviceInfo.getWidthPixels(context).toString(),
                DeviceInfo.getScreenHeight(context).toString(), DeviceInfo.deviceType, perfTestServId,
                ipAddress, mac, type, Build.MANUFACTURER, Build.MODEL, System.getProperty(
                    "os.arch"
                )!!, Build.VERSION.RELEASE, "Android", "", "", 0, "", 0, "", "",
                0, Integer.parseInt(gameCode), gameUuid, DeviceInfo.getScreenWidth(context),
                queuedSession.session_id ?: "-1"
            )
            sessionRepositoryResponse = sessionRepository.createSession(retrySession)
        }
        DebugLog.info("new session request - body", sessionRepositoryResponse.body().toString())
        DebugLog.info("new session request - ERROR body", sessionRepositoryResponse.errorBody().toString())

        // By now the code is not 202. A 409 is handled as a conflict with existing sessions, and
        // any other failure ends the launch.
        if (!sessionRepositoryResponse.isSuccessful) {
            DebugLog.info(LoadingUseCase::class.qualifiedName, "failed sessionNew")
            statusMessages.postValue(context.resources.getString(R.string.couldnt_launch_game))
            if (sessionRepositoryResponse.code() != 409) {
                statusMessages.postValue(context.resources.getString(R.string.couldnt_launch_game))
                actionEvents.postValue(Pair(Action.ERROR, null))
                throw Exception("Failed create session")
            }
            // A 409 carries a SessionResponse in the error body, which is parsed with Gson through
            // the type token.
            val type = SessionResponseTypeToken().type
            val sessionResponse = Gson()
                .fromJson<SessionResponse>(sessionRepositoryResponse.errorBody()?.string(), type)
            val errorCode = sessionResponse.error_code
            // Server error code 4009 means an active session is being cleaned up. Otherwise the
            // zone session ids of the conflicting sessions are collected, nulls included, for the
            // UI.
            if (errorCode != null && errorCode == 4009) {
                actionEvents.postValue(Pair(Action.CLEANING_ACTIVE_SESSION, null))
            } else {
                val data = sessionResponse.data
                var sessionIds: List<String?>? = null
                if (data != null) {
                    val ids = mutableListOf<String?>()
                    for (d in data) {
                        ids.add(d.zone_session_id)
                    }
                    sessionIds = ids
                }
                DebugLog.info("LoadingUseCase", "launchGame handle 409 $sessionResponse")
                DebugLog.info("LoadingUseCase", "launchGame handle 409 $sessionIds")
                actionEvents.postValue(Pair(Action.MULTYPLE_SESSIONS, sessionIds))
            }
            return
        }

        val session = sessionRepositoryResponse.body()
        if (session != null) {
            // Stores the new session id and stores gameCode through setGameId. A null body skips
            // this step, but the !! calls below then throw.
            publishSessionId(session.sessionId!!)
            publishServerId(gameCode)
        }
        statusMessages.postValue(context.resources.getString(R.string.setting_nhp))

        // Opening ports runs for about 4 seconds in GlobalScope without being awaited. It overlaps
        // nhpListen and the launch request and keeps running if this call throws. A failed send or
        // a missing port is dropped here: nhpListen below then fails and ends the launch.
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            statusMessages.postValue(context.resources.getString(R.string.opening_ports))
            DebugLog.info("LoadingUseCase", "launchGame before openAVPorts $session")
            if (session != null) {
                openPorts(
                    session.video_port!!.toInt(),
                    session.audio_port!!.toInt(),
                    session.ffback_port!!.toInt(),
                    session.agent_ip_pub!!
                )
            }
        }

        // Started in GlobalScope and awaited at once. An exception inside, such as a null session
        // or port, is rethrown at await.
        val deferredResponse = GlobalScope.async {
            sessionRepository.nhpListen(
                session!!.sessionId!!,
                NHPListen(
                    session.video_port!!,
                    session.audio_port!!,
                    session.ffback_port!!
                )
            )
        }

        val nhpResponse = deferredResponse.await()
        DebugLog.info("LoadingUseCase", "launchGame nhpListen success $nhpResponse")
        if (!nhpResponse.isSuccessful) {
            DebugLog.info(LoadingUseCase::class.qualifiedName, "failed nhpListen")
            statusMessages.postValue(context.resources.getString(R.string.couldnt_launch_game))
            // Unlike the create-session 409 above, a 409 here posts an empty session list and
            // still throws.
            if (nhpResponse.code() == 409) {
                actionEvents.postValue(Pair(Action.MULTYPLE_SESSIONS, emptyList<Any>()))
            } else {
                actionEvents.postValue(Pair(Action.ERROR, null))
            }
            throw Exception("Failed nhp")
        }

        statusMessages.postValue(context.resources.getString(R.string.launching_game))
        val locale = DeviceInfo.locale
        // Falls back to "en" when the device reports no locale.
        val language: String = if (locale != null) locale.language else "en"

        // On a TV the two measurements swap places. Width takes getScreenHeight and height takes
        // getWidthPixels, so the stored client size and the launch body use the swapped values.
        val width = if (DeviceInfo.isTv()) DeviceInfo.getScreenHeight(context) else DeviceInfo.getWidthPixels(context)
        val height = if (DeviceInfo.isTv()) DeviceInfo.getWidthPixels(context) else DeviceInfo.getScreenHeight(context)

        AppPreferences.getInstance()?.setClientWidth(width)
        AppPreferences.getInstance()?.setClientHeight(height)

        DebugLog.info("LoadingUseCase", "launchGame $session")
        DebugLog.info("LoadingUseCase", "launchGame ${nhpResponse.body()}")
        DebugLog.info("LoadingUseCase", "launchGame avConf $width $height $language")

        // The launch body joins the session's internal ports with the external client IP and ports
        // returned by nhpListen.
        val launchResponse = sessionRepository.launchGame(
            session!!.sessionId!!,
            GameLaunchBody(
                session.video_port!!,
                session.audio_port!!,
                session.ffback_port!!,
                gameCode,
                session.gamepad_port!!,
                session.statistics_port!!,
                nhpResponse.body()!!.externClientIp,
                nhpResponse.body()!!.externVideoPort.toString(),
                nhpResponse.body()!!.externAudioPort.toString(),
                nhpResponse.body()!!.externFfbackPort.toString(),
                clientHeight = height.toString(),
                clientWidth = width.toString(),
                gamepad = externalGamepads,
                language = language
            )
        )

        // A null response skips both this error path and the launchable call below, yet
        // GAME_LAUNCHED is still posted at the end.
        if (launchResponse != null && !launchResponse.isSuccessful) {
            DebugLog.info(LoadingUseCase::class.qualifiedName, "failed launchGame")
            statusMessages.postValue(context.resources.getString(R.string.couldnt_launch_game))
            actionEvents.postValue(Pair(Action.ERROR, null))
            throw Exception("Failed open avports")
        }


        DebugLog.info("LoadingUseCase", "launchGame launchGame Activity")

        DebugLog.info("LoadingUseCase", "before launchGame")
        if (session != null) {
            if (launchResponse != null) {
                // The server's video configuration supplies the stream resolution, x_res and
                // y_res, passed to the launchable.
                val avConf = launchResponse.body()!!

                launchable.launchGame(
                    userName,
                    session.gamepad_port!!,
                    session.agent_ip_pub!!,
                    session.statistics_port!!,
                    session.clock_port!!,
                    session.sessionId!!,
                    gameCode,
                    avConf.vConf.x_res, avConf.vConf.y_res, maxPlayTime,
                    nhpResponse.body()!!.externVideoPort,
                    session.video_port!!,
                    nhpResponse.body()!!.externAudioPort,
                    session.audio_port!!
                )
            }
        }

        DebugLog.info("LoadingUseCase", "before GAME_LAUNCHED")
        // Posted only after launchable.launchGame has returned.
        actionEvents.postValue(Pair(Action.GAME_LAUNCHED, null))
    }

    /**
     * Sends count UDP datagrams, each holding the three UTF-8 bytes of "NHP", with a blocking
     * sleep after each one. With the defaults that is 40 sends over about 4 seconds. The host is
     * resolved again for every packet, and the socket is closed in finally even when a send
     * throws.
     */
    fun sendNhpPackets(host: String, port: Int, count: Int, intervalMs: Long) {
        val socket = DatagramSocket()
        try {
            for (counter in 0 until count) {
                val packet = DatagramPacket(
                    "NHP".toByteArray(Charsets.UTF_8),
                    "NHP".toByteArray(Charsets.UTF_8).size,
                    InetAddress.getByName(host),
                    port
                )
                DebugLog.info("LoadingUseCase", "nhp send $host $port $counter")
                socket.send(packet)
                Thread.sleep(intervalMs)
            }
        } finally {
            socket.close()
        }
    }

    /**
     * Runs one sender per port at the same time. They inherit the caller's dispatcher; from
     * launchGame's GlobalScope that is Dispatchers.Default, so each blocking loop holds its own
     * thread. coroutineScope returns only after all three finish, and an exception from any of
     * them is rethrown here.
     */
    suspend fun openPorts(
        videoPort: Int,
        audioPort: Int,
        ffbackPort: Int,
        externalIp: String
    ) {
        DebugLog.info(
            "LoadingUseCase",
            "openPorts $externalIp $videoPort $audioPort $ffbackPort"
        )
        coroutineScope {
            launch {
                sendNhpPackets(externalIp, videoPort, packetCount, packetIntervalMs)
            }
            launch {
                sendNhpPackets(externalIp, audioPort, packetCount, packetIntervalMs)
            }
            launch {
                sendNhpPackets(externalIp, ffbackPort, packetCount, packetIntervalMs)
            }
        }
    }
}
