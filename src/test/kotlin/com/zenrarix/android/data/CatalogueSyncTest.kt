/*
 * Checks that the catalogue repositories fill the database from the server and keep what they
 * stored when the server fails. The first test runs every fetch in turn, then reads back the
 * games, free flags, banners, billboard, popular games and one game's info. The second test points
 * the service URL at a path that misses, then checks that the free flags survive a second round of
 * fetches.
 */
package com.zenrarix.android.data

import com.zenrarix.android.AppPreferences
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.api.model.toEntity
import com.zenrarix.android.data.db.dao.GameInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogueSyncTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun catalogueSyncFillsTheDatabase() = runBlocking<Unit>(Dispatchers.IO) {
        StandIn.use()
        val koin = GlobalContext.get()
        val games = koin.get<GameRepository>()
        val banners = koin.get<BannerRepository>()
        val billboards = koin.get<BillboardRepository>()
        val popular = koin.get<PopularRepository>()
        games.fetchGames()
        // Games on the free list are stored again with the free flag set. The free ids 3 and 5 in
        // the assertions come from this step.
        games.fetchFreeGames()!!.forEach { games.setGameFree(it.toEntity(true)) }
        banners.fetch()
        billboards.fetch()
        popular.refreshPopular()
        // Only game 2's details are fetched, so GameInfoDao is read for id 2 below.
        games.fetchGameInfo(2)

        assertEquals(listOf(1, 2, 3, 4, 5), games.getAllGames().map { it.id }.sorted())
        assertEquals("Sample Quest", games.getGame(2).title)
        assertEquals(listOf(3, 5), games.getAllGames().filter { it.free == true }.map { it.id }.sorted())
        assertEquals(listOf(1, 4), banners.banners().map { it.gid }.sorted())
        assertEquals(2, billboards.billboard()!!.gid)
        assertEquals(listOf(1, 3, 4), popular.getPopular().map { it.id }.sorted())
        val info = koin.get<GameInfoDao>().get(2)!!
        assertEquals("Rooms, chests and signs.", info.descriptionText)
        assertEquals(listOf("Developer", "Languages"), info.informationKeys)
        assertEquals(true, games.supportsGamepad(2))
    }

    @Test
    fun aFailedRequestKeepsTheStoredGamesAndTheirFreeFlags() = runBlocking<Unit>(Dispatchers.IO) {
        val server = StandIn.use()
        val games = GlobalContext.get().get<GameRepository>()
        games.fetchGames()
        games.fetchFreeGames()!!.forEach { games.setGameFree(it.toEntity(true)) }
        // Both fetches after this fail, and the assertion expects the same free ids 3 and 5 as
        // before.
        AppPreferences.getInstance()!!.setServiceUrl(server.baseUrl() + "gone/")   // the CDN answers 404
        games.fetchGames()
        games.fetchFreeGames()
        assertEquals(listOf(3, 5), games.getAllGames().filter { it.free == true }.map { it.id }.sorted())
    }
}
