package com.zenrarix.android.ui.loading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenrarix.android.databinding.LoadingBinding
import app.util.DebugLog
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.player.PlayerIntentParameters
import com.zenrarix.player.common.ErrorCodes
import com.zenrarix.player.player.PlayerActivity
import config.CoverDefaults
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phone's launch screen (destination loadingFragment, argument "gid"): shows the launch
 * progress, starts PlayerActivity when the session is ready, closes the session with the player's
 * result and goes back to the game's info with the outcome.
 */
class LoadingFragment : Fragment(), ILaunchable {

    private val viewModel: LoadingViewModel by viewModel()
    private var binding: LoadingBinding? = null
    private var gameId: Int = -1

    /** The player's result closes the session; a result other than OK counts as a quit. */
    private val player = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setGameExited(true)
        val errorCode = if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra("ERROR_CODE") ?: ErrorCodes.ERROR_OK) as ErrorCodes
        } else {
            ErrorCodes.ERROR_QUIT
        }
        DebugLog.info("LoadingFragment", "player result $errorCode")
        // Game info reads the session's length to choose the feedback dialog.
        AppPreferences.getInstance()?.localSessionTime = (SystemClock.elapsedRealtime() - playerStartedAt).toInt()
        viewModel.closeGame(AppPreferences.getInstance()?.getSessionId(), errorCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameId = requireArguments().getInt("gid", -1)
        if (savedInstanceState == null) {
            viewModel.startEngines()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The use case is one for the app, so its last action can be one of an earlier launch: until
     * this launch starts (LAUNCH_GAME, with launchInProgress reset by the screen that navigated
     * here) other actions are not acted on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.status.observe(viewLifecycleOwner) {
            binding?.progressText?.text = it
        }
        viewModel.actions.observe(viewLifecycleOwner) { (action, data) ->
            DebugLog.info("LoadingFragment", "action $action $data")
            when (action) {
                Action.LAUNCH_GAME -> if (!launchInProgress) {
                    launchInProgress = true
                    gameExited = false
                    viewModel.launchGame(
                        requireContext(), gameId.toString(), AppPreferences.getInstance()!!.getMaxPlay(), this
                    )
                }
                Action.GAME_LAUNCHED -> {}
                else -> if (launchInProgress) backToGameInfo(action, data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun backToGameInfo(action: Action, data: Any?) {
        val asid = ArrayList<String>()
        (data as? List<*>)?.forEach { if (it is String) asid.add(it) }
        findNavController().navigate(
            R.id.action_loadingFragment_to_gameInfoFragment,
            bundleOf("gid" to gameId, "error_message" to errorMessage(action), "asid" to asid)
        )
    }

    /** Called on a worker thread by LoadingUseCase once the session is ready. */
    override fun launchGame(
        username: String,
        gamepadPort: String,
        agentIpPub: String,
        statisticsPort: String,
        clockPort: String,
        sessionId: String,
        gameId: String,
        width: Int,
        height: Int,
        maxPlayTime: Int,
        localVideoPort: Int?,
        videoPort: String,
        localAudioPort: Int?,
        audioPort: String
    ) {
        val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
            putExtra(PlayerIntentParameters.BASEURL, CoverDefaults.baseUrl())
            putExtra(PlayerIntentParameters.USER, username)
            putExtra(PlayerIntentParameters.GAMEPADPORT, gamepadPort)
            putExtra(PlayerIntentParameters.SERVERIP, agentIpPub)
            putExtra(PlayerIntentParameters.STATISTICSPORT, statisticsPort)
            putExtra(PlayerIntentParameters.CLOCKPORT, clockPort)
            putExtra(PlayerIntentParameters.SESSIONID, sessionId)
            putExtra("gid", gameId)
            putExtra("WIDTH", width)
            putExtra("HEIGHT", height)
            putExtra("MAXPLAYTIME", maxPlayTime)
            putExtra("LOCALVIDEOPORT", localVideoPort)
            putExtra("VIDEOPORT", videoPort.toInt())
            putExtra("LOCALAUDIOPORT", localAudioPort)
            putExtra("AUDIOPORT", audioPort.toInt())
        }
        requireActivity().runOnUiThread {
            playerStartedAt = SystemClock.elapsedRealtime()
            player.launch(intent)
        }
    }

    companion object {
        /** True from the start of a launch until the next screen starts a new one. */
        private var launchInProgress = false
        private var gameExited = false
        private var playerStartedAt = 0L

        @JvmStatic
        fun setLaunchInProgress(value: Boolean) {
            launchInProgress = value
        }

        @JvmStatic
        fun setGameExited(value: Boolean) {
            gameExited = value
        }

        /**
         * The name of GameInfoFragment's ERROR_MESSAGE value each outcome is shown with; game info
         * reads it back with ERROR_MESSAGE.valueOf.
         */
        fun errorMessage(action: Action): String = when (action) {
            Action.VALUATE -> "VALUATE"
            Action.ERROR -> "ERROR"
            Action.ACTIVE_PAYMENT -> "PAYMENT"
            Action.ASK_FOR_GAMEPAD -> "GAMEPAD"
            Action.NO_GAMEPAD, Action.PLAY_IN_DESKTOP -> "NO_GAMEPAD_SUPPORT"
            Action.FIREWALL -> "FIREWALL"
            Action.VIDEO_TIMEOUT -> "VIDEO_TIMEOUT"
            Action.IDLE_USER -> "IDLE_USER"
            Action.MAX_PLAY_TIME -> "MAX_PLAY_TIME"
            Action.MULTYPLE_SESSIONS -> "MULTIPLE_SESSIONS"
            Action.CLEANING_ACTIVE_SESSION -> "CLEANING_ACTIVE_SESSION"
            else -> "NONE"
        }
    }
}
