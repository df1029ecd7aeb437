/*
 * Builds the home screen's content from several repositories and the API, then publishes it
 * through the categories LiveData. loadHomeData first refreshes remote data if more than four
 * hours have passed since the stored fetch time. For a logged-in user it then refreshes
 * last-played and free games, reads everything back from the local repositories and turns games
 * into GameCard items. It assembles these into a TV or phone layout, followed by one section per
 * tag. canPlay, checkAppVersion and fetchLocation are separate calls that wrap single API or
 * repository requests.
 */
package com.zenrarix.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.zenrarix.android.ABYAApplication
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import items.GameCard
import items.SectionItem
import com.zenrarix.android.data.AppVersionRepository
import com.zenrarix.android.data.BannerRepository
import com.zenrarix.android.data.BillboardRepository
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.LastPlayedRepository
import com.zenrarix.android.data.PopularRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.toEntity
import app.data.repository.ProfileRepository
import app.data.repository.SubscriptionRepository
import app.entity.AppVersionEntity
import app.entity.ProfileEntity
import app.entity.toGameCard
import app.util.DebugLog
import app.util.DeviceInfo
import kotlinx.coroutines.flow.combine
import network.ErrorResponse
import retrofit2.Response
import com.zenrarix.android.AuthHelper
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random

private const val TAG = "HomeUseCase"

class HomeUseCase(
    private val billboardRepository: BillboardRepository,
    private val gameRepository: GameRepository,
    private val bannerRepository: BannerRepository,
    private val popularRepository: PopularRepository,
    private val lastPlayedRepository: LastPlayedRepository,
    private val api: API,
    private val profileRepository: ProfileRepository,
    private val subscriptionsRepository: SubscriptionRepository,
    private val appVersionRepository: AppVersionRepository,
) {
    /**
     * Holds a mixed list: on phones a billboard game, SectionItems and a shuffled banner list; on
     * TV only SectionItems. It is set with postValue, so loadHomeData can run off the main thread.
     */
    val categories = MutableLiveData<List<Any>>()

    /**
     * Declared as Nothing?, so it can never hold anything but null.
     */
    val mobileUpdateError: Nothing? = null

    /**
     * Is null unless running on TV. On TV, each free game is paired with the first info entry that
     * has the same id, or with null if there is none. combine emits again whenever either source
     * changes, once both have emitted.
     */
    val freeFlow = if (DeviceInfo.isTv()) {
        val games = gameRepository.observeFreeGamesLive()
            .asFlow()

        val info = gameRepository.gameInfoLive()
            .asFlow()

        games.combine(info) { freeGames, gameInfos ->
            freeGames.map { game ->
                game.toGameCard() to gameInfos.firstOrNull { it.id == game.id }
            }
        }
    } else null

    val profile: LiveData<ProfileEntity?> = profileRepository.profile

    val appVersion: LiveData<AppVersionEntity?> = appVersionRepository.appVersion

    /**
     * Returns silently, calling neither callback, when the game has no uuid. On a 200 response it
     * stores the max play time (default 10) and session priority (default -1) when the body or
     * field is missing. Any other code passes the code and the error body text to error.
     */
    suspend fun canPlay(gameId: Int, success: () -> Unit, error: (Int, ErrorResponse?) -> Unit) {
        val game = gameRepository.getGame(gameId)
        val uuid = game.uuid ?: return
        val response = api.authCoreApi.canPlay(uuid)
        if (response.code() == 200) {
            AppPreferences.getInstance()?.setMaxPlay(response.body()?.max_play_time ?: 10)
            AppPreferences.getInstance()?.setPriority(response.body()?.session_priority ?: -1)
            // success still runs when there is no preferences instance and both writes were
            // skipped.
            success()
        } else {
            error(response.code(), ErrorResponse(response.errorBody()?.string()))
        }
    }

    suspend fun refreshSession() {
        // The !! throws if AuthHelper has no instance; otherwise this only clears the stored
        // tokens.
        AuthHelper.getInstance()!!.clearTokens()
    }

    suspend fun checkAppVersion() {
        appVersionRepository.fetch()
    }

    suspend fun loadHomeData() {
        var lastPlayed = arrayListOf<GameCard>()

        // With no preferences instance or no stored time, lastFetch is 0, so the time since exceeds
        // four hours and the remote fetch runs.
        val lastFetch = AppPreferences.getInstance()?.fetch ?: 0
        // The logged check matches the condition below: 4 * 60 * 60 * 1000 = 14,400,000 ms.
        DebugLog.info(TAG, "lastFetch ${Date().time} $lastFetch ${Date().time - lastFetch > 4 * 60 * 60 * 1000} ")
        // Refetch remote data depending on the stored last fetch time
        if (Date().time - lastFetch > TimeUnit.HOURS.toMillis(4)) {
            billboardRepository.fetch()
            gameRepository.fetchGames()
            bannerRepository.fetch()
            popularRepository.refreshPopular()
            // The time is saved only after all four fetches return, so if any of them throws, the
            // next call tries the full refresh again.
            AppPreferences.getInstance()?.fetch = Date().time
        }

        // Last played and free games are only refreshed for a logged-in user
        if (AuthHelper.getInstance()!!.isLoggedIn()) {
            lastPlayedRepository.fetchLastPlayed()

            val lastPlayedAux = lastPlayedRepository.getLastPlayed()
            DebugLog.info(TAG, "lastPlayedAux  ${lastPlayedAux}")
            // Each entry is resolved to a full game by id, and its first tag is used as the card
            // category.
            lastPlayedAux?.forEach { lastPlayedGame ->
                val game = gameRepository.getGame(lastPlayedGame.id)
                DebugLog.info(TAG, "lastPlayedAux  $game")
                val category = game.tags?.firstOrNull().toString()
                DebugLog.info(TAG, "lastPlayedAux  $game $category")
                DebugLog.info(TAG, "lastPlayedAux  $game $category GameItem")
                val item = GameCard(
                    id = lastPlayedGame.id,
                    title = game.title,
                    category = category,
                    rating = game.rating,
                    description = game.shortDescription,
                    players = game.players
                )

                lastPlayed.add(item)
            }

            DebugLog.info(TAG, "LastPlayed, ${lastPlayed}")

            try {
                // Free games are fetched and stored twice: first with the flag false, then again
                // with the subscription result. Any exception in this block is logged and
                // swallowed, so loading continues. A failure after the first pass leaves the games
                // stored with false.
                gameRepository.fetchFreeGames()?.forEach { game ->
                    gameRepository.setGameFree(game.toEntity(false))
                }

                val subscription = subscriptionsRepository
                    .getSubscriptions()
                    .body()
                    ?.firstOrNull {
                        // A subscription qualifies only if its product partner id, uppercased,
                        // equals "ABYA" and its session priority equals the FREE ordinal.
                        it.price?.product?.partner_id?.uppercase() == "ABYA"
                                && it.price?.product?.metadata?.session_priority == ProductPriority.FREE.ordinal
                    }
                val isAbyaSubscription = subscription != null

                gameRepository.fetchFreeGames()?.forEach { game ->
                    gameRepository.setGameFree(game.toEntity(isAbyaSubscription))
                }
            } catch (e: Exception) {
                DebugLog.debugWithThrowable(TAG, "free", e)
            }
        }

        val billboard = billboardRepository.billboard()
        // A billboard must be stored. Otherwise the !! throws out of loadHomeData and nothing is
        // posted.
        val billboardGame = gameRepository.getGame(billboard!!.gid)

        val games = gameRepository.getAllGames().toList()
        val tags = arrayListOf<String>()
        games.forEach {
            tags.addAll(it.tags ?: listOf())
        }

        // distinct keeps the first occurrence, so sections follow the order in which tags first
        // appear. For example, games tagged [A, B] and [B, C] give A, B, C.
        val categoriesLocal = tags.distinct()

        val banners = bannerRepository.banners()

        var popular = arrayListOf<GameCard>()
        popularRepository.getPopular().forEach {
            val game = gameRepository.getGame(it.id)
            val cat = game.tags?.firstOrNull()
            popular.add(
                GameCard(
                    id = it.id,
                    title = game.title,
                    category = cat,
                    rating = game.rating,
                    description = game.shortDescription,
                    players = game.players,
                )
            )
        }

        var free = arrayListOf<GameCard>()
        // Uses the free flags stored locally. For a logged-out user these are whatever a previous
        // run stored, since the refresh above is skipped.
        gameRepository.getAllGames().filter { it.free == true }.forEach {
            val game = gameRepository.getGame(it.id)
            val cat = game.tags?.firstOrNull()
            free.add(
                GameCard(
                    id = it.id,
                    title = game.title,
                    category = cat,
                    rating = game.rating,
                    description = game.shortDescription,
                    players = game.players,
                )
            )
        }

        var allCategories = arrayListOf<Any>()

        // On TV only non-empty sections are added, in the order free, popular, last played, and
        // free also requires a logged-in user. On phones the five items are always present, even
        // with empty sections, and the banners appear as one shuffled list element.
        if (DeviceInfo.isTv()) {
            if (free.isNotEmpty()) {
                if (AuthHelper.getInstance()!!.isLoggedIn())
                allCategories.add(
                    SectionItem(
                        category = ABYAApplication.instance.getString(R.string.free),
                        games = free
                    )
                )
            }
            if (popular.isNotEmpty()) {
                allCategories.add(
                    SectionItem(
                        category = ABYAApplication.instance.getString(R.string.populares),
                        games = popular
                    )
                )
            }
            if (lastPlayed.isNotEmpty()) {
                allCategories.add(
                    SectionItem(
                        category = ABYAApplication.instance.getString(R.string.last_played),
                        games = lastPlayed
                    )
                )
            }
        } else {
            allCategories = arrayListOf(
                billboardGame,
                SectionItem(
                    category = ABYAApplication.instance.getString(R.string.free),
                    games = free
                ),
                SectionItem(
                    category = ABYAApplication.instance.getString(R.string.populares),
                    games = popular
                ),
                SectionItem(
                    category = ABYAApplication.instance.getString(R.string.last_played),
                    games = lastPlayed
                ),
                banners.shuffled(Random),
            )
        }
        DebugLog.info(TAG, "categories ${categoriesLocal}")
        // Tag sections are appended after the layout above on both device types. A game appears
        // once for each tag it carries, and that tag becomes its card category.
        categoriesLocal.forEach { category ->
            val list = arrayListOf<GameCard>()
            games.forEach { game ->
                if (game.tags?.contains(category) == true) {
                    list.add(
                        GameCard(
                            id = game.id,
                            title = game.title,
                            category = category,
                            rating = game.rating,
                            description = game.shortDescription,
                            players = game.players
                        )
                    )
                }
            }
            allCategories.add(
                SectionItem(
                    category = category,
                    games = list.toList(),
                )
            )
        }

        // Publishes the whole list at once, replacing the previous value.
        categories.postValue(allCategories)
    }

    suspend fun fetchLocation(): Response<String> {
        // The raw Retrofit response is returned, so the caller has to check the status and body
        // itself.
        return api.publicCoreApi.location()
    }
}
