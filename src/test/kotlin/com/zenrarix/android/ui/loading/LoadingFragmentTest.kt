/*
 * Robolectric tests for the launch flow of LoadingFragment in ABYAMainActivity against
 * StandIn.server. Setup logs in and fetches the games. launch then opens home, clears
 * LoadingFragment's launch-in-progress flag and navigates to the loading destination with a gid.
 * Helpers poll the main looper either for the intent that starts PlayerActivity or for a return to
 * game info, whose arguments carry an error_message. Switches set on the server in a test are
 * reset in finally blocks, and sessions left open are closed.
 */
package com.zenrarix.android.ui.loading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.sun.net.httpserver.HttpServer
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.ui.ABYAMainActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.ErrorCodes
import com.zenrarix.player.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress

/** The launch screen in the phone activity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoadingFragmentTest {
    private val server = StandIn.server
    private lateinit var main: ABYAMainActivity
    private val nav get() = (main.supportFragmentManager.findFragmentById(R.id.aam_fcv) as NavHostFragment).navController

    @Before
    fun start() {
        StandIn.use()
        StandIn.logIn()
        // Blocks until the games are fetched on the IO dispatcher, before any activity exists.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<GameRepository>().fetchGames() }
    }

    @After
    fun stop() = stopKoin()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The phone activity past the landing, then the launch screen for gid, as home and game info open it. */
    private fun launch(gid: Int) {
        AppPreferences.getInstance()!!.isLandViewed = true
        val controller = Robolectric.buildActivity(ABYAMainActivity::class.java)
        // Only fragments whose instantiation throws become empty Fragments; LoadingFragment itself
        // is built normally, unlike in HomeTest.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        main = controller.setup().get()
        waitUntil("home") { nav.currentDestination?.id == R.id.navigate_home }
        // Clears the flag before every navigation to the loading destination; the test that
        // navigates a second time clears it again first.
        LoadingFragment.setLaunchInProgress(false)
        nav.navigate(R.id.loadingFragment, bundleOf("gid" to gid))
    }

    private fun progressText() = main.findViewById<TextView?>(R.id.fl_tv_progress_text)?.text?.toString()

    private fun playerStart(): Intent {
        // peek does not consume the recorded start. The following nextStartedActivityForResult
        // does consume it, so each call waits for a fresh start.
        waitUntil("the player's start") { shadowOf(main).peekNextStartedActivityForResult() != null }
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    /** The arguments game info is opened with when the launch screen goes back to it. */
    private fun backToGameInfo(): Bundle {
        waitUntil("game info") { nav.currentDestination?.id == R.id.gameInfoFragment }
        return nav.currentBackStackEntry!!.arguments!!
    }

    /**
     * Closes the session on the IO dispatcher and blocks until it is done.
     */
    private fun close(sessionId: String) = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<SessionRepository>().closeSession(sessionId, CloseSessionBody())
    }

    @Test
    fun launchStartsThePlayerAndItsResultClosesTheSessionAndAsksForFeedback() {
        launch(1)
        val player = playerStart()
        val sessionId = player.getStringExtra("SESSIONID")!!
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("127.0.0.1", player.getStringExtra("SERVER_IP"))
        assertEquals("1", player.getStringExtra("gid"))
        // The player gets a 1280x720 size and the maximum play time kept in AppPreferences.
        assertEquals(listOf(1280, 720, AppPreferences.getInstance()!!.getMaxPlay()),
            listOf("WIDTH", "HEIGHT", "MAXPLAYTIME").map { player.getIntExtra(it, 0) })
        // The gamepad, statistics and clock ports travel as strings and are parsed to Int. The
        // video and audio ports are Int extras, whose default of 0 fails the check when one is
        // missing.
        assertTrue(listOf("GAMEPAD_PORT", "STATISTICSPORT", "CLOCKPORT").all { player.getStringExtra(it)!!.toInt() > 0 })
        assertTrue(listOf("LOCALVIDEOPORT", "VIDEOPORT", "LOCALAUDIOPORT", "AUDIOPORT").all { player.getIntExtra(it, 0) > 0 })
        // the session is the logged-in user's: the central zone lists it among theirs
        val listed = runBlocking(Dispatchers.IO) { GlobalContext.get().get<API>().centralZoneApi.sessions("user-1").body()!! }
        assertEquals(listOf(sessionId), listed.map { it.id })

        // Under Robolectric this moves the system clock on by 90 seconds, without waiting in real
        // time.
        SystemClock.sleep(90_000)
        // Hands the activity the player's result, RESULT_OK with ERROR_OK, as if the player had
        // finished.
        shadowOf(main).receiveResult(player, Activity.RESULT_OK, Intent().putExtra("ERROR_CODE", ErrorCodes.ERROR_OK))
        val back = backToGameInfo()
        // "VALUATE" is the error_message with which game info is asked to show its feedback
        // dialog, for game 1.
        assertEquals("VALUATE", back.getString("error_message"))
        assertEquals(1, back.getInt("gid"))
        // The session's length, which game info's feedback dialog is chosen by.
        assertTrue(AppPreferences.getInstance()!!.localSessionTime >= 90_000)
        // Closed sessions are recorded as "<id> <code name> <ordinal>"; ERROR_OK has ordinal 0.
        assertTrue(server.closedSessions().contains("$sessionId ERROR_OK 0"))
    }

    @Test
    fun aQueuedSessionWaitsThenStarts() {
        server.setQueued(true)
        try {
            launch(2)
            waitUntil("the queue") { progressText() == main.getString(R.string.queuing_for_gpu_server) }
            // Once the queue ends the player starts; its session is then closed directly, since no
            // result is delivered.
            close(playerStart().getStringExtra("SESSIONID")!!)
        } finally {
            server.setQueued(false)
        }
    }

    @Test
    fun leavingTheQueueShowsNoErrorDialog() {
        server.setQueued(true)
        try {
            launch(2)
            waitUntil("the queue") { progressText() == main.getString(R.string.queuing_for_gpu_server) }
            // the user leaves: the screen's view model is cleared and its launch cancelled
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            // Real time passes so the network threads answer, then the looper is idled again to
            // deliver their results.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        } finally {
            server.setQueued(false)
            // Closes every session that user-1 still has, since the queued launch may have opened
            // one.
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<API>().centralZoneApi.sessions("user-1").body()!! }.forEach { close(it.id!!) }
        }
    }

    @Test
    fun aRunningOrCleanedSessionGoesBackToGameInfoWithItsDialog() {
        // With a session of user-1's running in game 3, a launch of game 1 goes back to game info
        // with MULTIPLE_SESSIONS, and the running session's id goes in the "asid" list.
        val running = server.startRunningSession("user-1", 3)
        try {
            launch(1)
            val back = backToGameInfo()
            assertEquals("MULTIPLE_SESSIONS", back.getString("error_message"))
            assertEquals(arrayListOf(running), back.getStringArrayList("asid"))

            // With conflict code 4009 the same launch yields CLEANING_ACTIVE_SESSION instead;
            // finally puts back 4001.
            server.setConflictCode(4009)
            LoadingFragment.setLaunchInProgress(false)
            nav.navigate(R.id.loadingFragment, bundleOf("gid" to 1))
            waitUntil("the cleaning dialog") { nav.currentBackStackEntry?.arguments?.getString("error_message") == "CLEANING_ACTIVE_SESSION" }
        } finally {
            server.setConflictCode(4001)
            close(running)
        }
    }

    @Test
    fun aGameWithoutGamepadSupportGoesBackWithTheNoGamepadDialog() {
        // Game 5 is the catalogue game without gamepad support, so the launch never reaches the
        // player.
        launch(5)
        assertEquals("NO_GAMEPAD_SUPPORT", backToGameInfo().getString("error_message"))
    }

    @Test
    fun anUnreachableZonePingsAsTheFailureValue() {
        // a host that never resolves, so every sample fails
        assertEquals(Long.MAX_VALUE, NetWorkHelper.getInstance().ping("http://zone.invalid/"))
        // The same Long.MAX_VALUE comes back when a second argument of 0 is passed.
        assertEquals(Long.MAX_VALUE, NetWorkHelper.getInstance().ping("http://zone.invalid/", 0))
    }

    @Test
    fun noZoneAnswerEndsAtHomeWithTheErrorDialog() {
        // Port 0 lets the system pick a free loopback port. Every path answers 503, and the length
        // of -1 means the response has no body.
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        down.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        down.start()
        try {
            launch(1)
            // before the launch screen is made: the transaction runs when the main looper next idles
            AppPreferences.getInstance()!!.setServiceUrl("http://127.0.0.1:${down.address.port}/")
            waitUntil("the error dialog") { (ShadowDialog.getLatestDialog() as? AbyaAlertDialogV2)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AbyaAlertDialogV2
            assertEquals(main.getString(R.string.error_dialog_title), dialog.tvTitle.text)
            // After the error the app ends at home, not at game info.
            assertEquals(R.id.navigate_home, nav.currentDestination?.id)
        } finally {
            down.stop(0)
        }
    }
}
