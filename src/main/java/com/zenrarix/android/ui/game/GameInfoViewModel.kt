/*
 * Exposes game lists from GameRepository as LiveData and wraps the network calls for logout,
 * feedback, play permission, game info refresh and session closing in launchRequest blocks.
 * Results reach callers through callback lambdas rather than LiveData. canPlay stores the returned
 * max play time and session priority in AppPreferences before calling success. fetchGame and
 * submitFeedback report nothing back to the caller.
 */
package com.zenrarix.android.ui.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.AuthRepository
import app.data.repository.ProfileRepository
import app.entity.GameEntity
import app.entity.GameInfoEntity
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.feedbackData
import com.zenrarix.android.ui.base.BaseViewModel
import com.zenrarix.android.ui.loading.Action
import app.util.DebugLog
import network.ApiError
import network.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameInfoViewModel(
    val gameRepository: GameRepository,
    val api: API,
    private val profileRepository: ProfileRepository,
    val kcRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Nothing in this class sets this except onCleared, which resets it to null.
     */
    private val actions = MutableLiveData<Action>()

    private val gameInfos: LiveData<List<GameInfoEntity>> = gameRepository.gameInfoLive()
    /**
     * The repository supplies this LiveData and this class never writes to it.
     */
    val games:LiveData<List<GameEntity>> = gameRepository.observeGamesLive()
    val shownGameId= MutableLiveData<Int>()


    fun logOut(onSuccess:()-> Unit, onError:()-> Unit){
        launchRequest(){
            val response = kcRepository.logout()
            // Failure is judged only by a non-null error body, not by the status code.
            if (response.errorBody()!= null)
                onError()
            else
                onSuccess()
        }
    }

    fun submitFeedback(
        gameId: String,
        sessionId: String,
        description: String,
        type: String,
        valuation: String,
        os: String,
        device: String,
        sessionPriority:Int,
    ) {
        launchRequest {
            withContext(Dispatchers.IO) {
                // The client label is fixed, and the response is discarded, so the caller gets no
                // success or error signal.
                api.authCoreApi.feedback(
                        feedbackData(
                            gameId,sessionId,"Example-Android",description,type, valuation, os, device, sessionPriority
                        )
                    )

                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        actions.value = null
    }

    /***** QUERIES *****/

    fun canPlay(gameId:Int,success:()-> Unit, error: (Int,ApiError?)-> Unit){
        launchRequest {
            // Both success and error are invoked inside this IO context, so they do not run on the
            // main thread.
            withContext(Dispatchers.IO) {
                // Without a uuid there is nothing to ask: error gets -1, which shows the generic
                // error.
                val uuid = gameRepository.getGame(gameId).uuid?:return@withContext error(-1, null)

                val canPlayCall = api.authCoreApi.canPlay(uuid)
                // Only status 200 counts as allowed. Any other code, including other 2xx codes,
                // goes to error with an ErrorResponse built from the error body text.
                if(canPlayCall.code()== 200){
                    // A missing body or field falls back to 10 for max play time and -1 for
                    // priority. If getInstance returns null, nothing is stored, but success still
                    // runs.
                    AppPreferences.getInstance()?.setMaxPlay(canPlayCall.body()?.max_play_time?:10)
                    AppPreferences.getInstance()?.setPriority(canPlayCall.body()?.session_priority?:-1)
                    success()
                } else
                    error(canPlayCall.code(),ErrorResponse(canPlayCall.errorBody()?.string()))
            }
        }
    }

    fun fetchGame(gameId:Int){
        launchRequest {
            withContext(Dispatchers.IO) {
                // Nothing is returned here, so whatever fetchGameInfo stores is the only effect.
                gameRepository.fetchGameInfo(gameId)
            }
        }
    }


    /***** COMMANDS *****/


    fun closeSession(
        sessionIds: List<String>,
        label: String,
        triggeredBy: Int,
        success: () -> Unit,
        error: () -> Unit
    ) {
        launchRequest {
            DebugLog.info("GameInfoViewModel", "closeSession $sessionIds")
            // Example: for ids "-1" and "7" when both fail, only "7" clears allClosed, so error
            // runs. If only "-1" fails, success runs.
            var allClosed = true

            // Sessions are closed one after another, and a failure does not stop the remaining
            // ids. A sid that is not a number (e.g. a UUID) counts like a non-negative one.
            for(sid in sessionIds) {
                // Each id is closed in list order with the same label and triggeredBy.
                val session = api.localZoneApi.closeSession(sid, CloseSessionBody(label, triggeredBy))
                // only sessions with a non-negative id count as failed when closing is unsuccessful
                if((sid.toIntOrNull() ?: 0)>=0 && !session.isSuccessful) allClosed = false
            }

            // An empty sessionIds list leaves allClosed true, so success is called.
            if(allClosed) success() else error()
        }
    }

}
