/*
 * Sends the user's acceptance of a game's EULAs to the repository inside launchRequest on the IO
 * dispatcher, then reports the outcome through exactly one of two callbacks, which run on that IO
 * context.
 */
package com.zenrarix.android.ui.game

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.DebugLog

class EulaViewModel(
    val gameRepository: GameRepository
) : BaseViewModel() {
    fun acceptEula(
        gameId: Int,
        eulas: List<Eula>,
        success: () -> Unit,
        error: () -> Unit
    ) {
        launchRequest {
            withContext(Dispatchers.IO) {
                DebugLog.info("EulaViewModel", "acceptEula antes")
                // Only the ids are sent, so other fields of each Eula are ignored.
                val idList = eulas.map {
                    it.id
                }

                val res = gameRepository.acceptEulas(
                    gameId.toString(),
                    idList
                )

                DebugLog.info("EulaViewModel", "acceptEula ${res.code()}")
                when {
                    // Only a code of exactly 200 counts as success; any other code, such as 201 or
                    // 204, calls error.
                    res.code() == 200 -> {
                        DebugLog.info("EulaViewModel", "acceptEula 200")
                        success()
                    }
                    else -> {
                        error()
                    }
                }
                DebugLog.info("EulaViewModel", "acceptEula despues del when")
            }
        }
    }
}
