/*
 * Pairs each central session with the game whose id equals the session's gid, combining the game
 * and session LiveData streams as flows. Callers collect getActiveSessions, call fetchSessions to
 * load the signed-in user's sessions, and call deleteSession to clear them; both requests run on
 * the IO dispatcher through launchRequest.
 */
package com.zenrarix.android.ui.virtualgamepad

import androidx.lifecycle.asFlow
import app.entity.GameEntity
import app.game.db.CentralSessionEntity
import app.util.DebugLog
import com.zenrarix.android.data.CentralSessionRepository
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import com.zenrarix.android.AuthHelper

/**
 * ViewModel responsible for retrieving active sessions.
 */
class ActiveSessionsViewModel(
    private val gameRepository: GameRepository,
    private val centralSessionRepository: CentralSessionRepository
) : BaseViewModel() {

  // Each session paired with its game; null where no game matches the session.
  private val sessionsWithGames: Flow<List<Pair<GameEntity, CentralSessionEntity>?>> =
      combine(gameRepository.observeGamesLive().asFlow(),
              centralSessionRepository.sessions().asFlow()) { games, sessions ->
          sessions.map { session ->
            games.find { game -> game.id == session.gid }?.let { game ->
              Pair(game, session)
            }
          }
        }

  /**
   * Sessions without a matching game stay in the list with a null game. Combine emits only after
   * both sources have emitted once, then on each change. Example: sessions with gid 3 and 7 and
   * only game 3 give [(game 3, session 3), (null, session 7)].
   */
  private val activeSessions: Flow<List<Pair<GameEntity?, CentralSessionEntity>>> = combine(
      centralSessionRepository.sessions().asFlow()
          ,gameRepository.observeGamesLive().asFlow()
  ) {sessions, games -> sessions.map { session -> games.find { game -> game.id == session.gid }.let { game -> Pair(game, session)} } }

  fun deleteSession() {
    launchRequest{ withContext(Dispatchers.IO) { centralSessionRepository.clear()}}
  }

  fun fetchSessions() {
    launchRequest{
      withContext(Dispatchers.IO) {
        DebugLog.log(this::class.java.name, "get()")
        // The AuthHelper instance must exist here; a null userId skips the fetch.
        val userId = AuthHelper.getInstance()!!.userId
        DebugLog.log(this::class.java.name, "get() userId $userId")
        userId?.let { centralSessionRepository.fetch(it) }
      }
    }
  }

  fun getActiveSessions(): Flow<List<Pair<GameEntity?, CentralSessionEntity>>> {
    return activeSessions
  }

  fun getCentralSessionRepository(): CentralSessionRepository {
    return centralSessionRepository
  }
}
