/*
 * Drives a loading screen: it exposes progress, status text and action events as LiveData, and
 * hands game launch and session close work to LoadingUseCase on the IO dispatcher. Status and
 * action streams come from the use case rather than being created here, while progress is owned
 * locally.
 */
package com.zenrarix.android.ui.loading

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenrarix.android.ABYAApplication
import com.zenrarix.android.R
import com.zenrarix.android.ui.base.BaseViewModel
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.ErrorCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.DebugLog

class LoadingViewModel(val useCase: LoadingUseCase) : BaseViewModel() {
    val progress: MutableLiveData<Int> = MutableLiveData()

    init {
        DebugLog.info(LoadingViewModel::class.qualifiedName, "init")
    }

    /**
     * Both streams are obtained from the use case, so updates it makes through them reach this
     * screen's observers.
     */
    val status: MutableLiveData<String> = useCase.getStatusMessagesLive()
    val actions: MutableLiveData<Pair<Action, Any?>> = useCase.getActionEventsLive()

    fun startEngines() {
        launchTask {
            withContext(Dispatchers.IO) {
                // postValue is required because this runs on an IO thread, where setting value
                // directly would throw.
                actions.postValue(Pair(Action.LAUNCH_GAME, null))
            }
        }
        // Set synchronously on the calling thread, so this status usually lands before the posted
        // action is delivered.
        status.value = ABYAApplication.getInstance().getString(R.string.starting_enginies)
    }

    fun launchGame(
        context: Context,
        gameId: String,
        maxPlayTime: Int,
        launchable: ILaunchable
    ) {
        launchTask {
            withContext(Dispatchers.IO) {
                // Network details are gathered on IO before being passed along with the caller's
                // arguments.
                val loopbackAddress = NetWorkHelper.getInstance().getLoopbackAddress(context)
                val sessionId = NetWorkHelper.getInstance().getSessionId(context)
                val connectionType = NetWorkHelper.getInstance().getConnectionType(context)
                useCase.launchGame(
                    context,
                    launchable,
                    gameId,
                    "1546",
                    loopbackAddress,
                    sessionId,
                    connectionType,
                    maxPlayTime
                )
            }
        }
    }

    fun closeGame(sessionId: String?, errorCode: ErrorCodes) {
        launchTask {
            withContext(Dispatchers.IO) {
                // sessionId must be non-null here; the `!!` throws NullPointerException inside the
                // task otherwise.
                useCase.closeSession(sessionId!!, errorCode)
            }
        }
    }
}
