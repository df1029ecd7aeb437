/*
 * Compose tests for the TV launcher AbyaTvMainActivity against StandIn, run through
 * ActivityScenario and a compose rule with a StandardTestDispatcher. The details helper starts
 * StandIn, logs in if asked, focuses a clickable node, opens Search and then a game's details
 * screen. until advances the compose clock one frame per poll, so queued effects run. Tests cover
 * device-code login, EULAs, the player's start intent, player results and their dialogs, replacing
 * a running session, feedback, a 402 answer, a down identity server and an expired code.
 * TvDetailsRouteTest hosts AppNavHost in a bare ComponentActivity and navigates to a route
 * directly.
 */
package com.zenrarix.android.ui.tv

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.repository.AuthRepository
import com.zenrarix.android.StandIn
import com.zenrarix.android.ui.tv.viewmodel.TvLoginViewModel
import com.zenrarix.player.common.ErrorCodes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zenrarix.android.AuthHelper

/** The TV's way from a game's details to the player and back, through AbyaTvMainActivity and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvDetailsTest {
    /** Effects run on the test's (main) thread, as on a device; by default they would go on in the thread of
     *  the network answer they waited for. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * Set by details and closed in stop, together with stopping Koin.
     */
    private var scenario: ActivityScenario<AbyaTvMainActivity>? = null
    private val server get() = StandIn.server

    @After
    fun stop() {
        scenario?.close()
        stopKoin()
    }

    /** Starts the TV launcher (logged in as user, if any) and opens the game's details from the search grid. */
    private fun details(title: String, user: String?) {
        StandIn.use()
        if (user != null) StandIn.logIn(user)
        scenario = ActivityScenario.launch(AbyaTvMainActivity::class.java)
        until { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // The first clickable node gets focus before Search is looked for and clicked.
        compose.onAllNodes(hasClickAction())[0].requestFocus()
        waitFor("Search")
        compose.onNodeWithText("Search").performClick()
        waitFor(title, description = true)
        compose.onAllNodesWithContentDescription(title)[0].performClick()
        waitFor("Play")
    }

    /** Waits for condition, letting the effects' resumed work run (a frame at a time). */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) { compose.mainClock.advanceTimeByFrame(); condition() }

    private fun waitFor(text: String, description: Boolean = false) = until {
        (if (description) compose.onAllNodesWithContentDescription(text) else compose.onAllNodesWithText(text))
            .fetchSemanticsNodes().isNotEmpty()
    }

    /** Clicks the last node with text (a dialog's button over the screen's). */
    private fun click(text: String) = compose.onAllNodesWithText(text).onLast().performClick()

    /** Waits for the player's start (the recorded start intent) and returns it. */
    private fun playerStarted(): Intent {
        var started: Intent? = null
        until {
            // nextStartedActivityForResult consumes the recorded start, so each poll reads a new
            // start or null.
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivityForResult?.intent }
            started != null
        }
        return started!!
    }

    /** The player ends its session with code; waits for the stand-in to have closed it. */
    private fun playerEnds(start: Intent, code: ErrorCodes) {
        scenario!!.onActivity { shadowOf(it).receiveResult(start, Activity.RESULT_OK, Intent().putExtra("ERROR_CODE", code)) }
        val sessionId = start.getStringExtra("SESSIONID")
        until { "$sessionId ${code.name} ${code.ordinal}" in server.closedSessions() }
    }

    @Test
    fun deviceCodeLoginShowsTheCodeIsApprovedAndEndsLoggedIn() {
        details("Sample Racer", user = null)
        compose.onNodeWithText("Play").performClick()
        // Waits until the server has issued a user code and that latest code is on screen.
        // Approving it must return true, after which AuthHelper reports a login and the details
        // screen comes back.
        until { server.userCodes().isNotEmpty() &&
            compose.onAllNodesWithText(server.userCodes().last()).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(server.approveDevice(server.userCodes().last()))
        until { AuthHelper.getInstance()!!.isLoggedIn() }
        waitFor("Play")
        waitFor("Lap racing on a test track")
    }

    @Test
    fun playWithPendingEulasShowsThemAndAcceptingReachesLoading() {
        details("Sample Quest", user = "tv-eula-" + System.nanoTime())
        compose.onNodeWithText("A short adventure").assertExists()
        compose.onNodeWithText("Play").performClick()
        waitFor("Game terms of use")
        compose.onNodeWithText("Game privacy notice").assertExists()
        // Counts the toggleable nodes once, then re-queries them for each click by index.
        compose.onAllNodes(isToggleable()).fetchSemanticsNodes().indices.forEach { compose.onAllNodes(isToggleable())[it].performClick() }
        click("Accept")
        until { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Play").performClick()
        // The loading screen shows this prompt before the player starts.
        waitFor("Connect a gamepad to play")
        playerEnds(playerStarted(), ErrorCodes.ERROR_OK)
    }

    @Test
    fun loadingStartsThePlayerWithTheSessionsPortsAndSize() {
        details("Sample Racer", user = "tv-loading")
        compose.onNodeWithText("Play").performClick()
        val start = playerStarted()
        assertEquals("com.zenrarix.player.player.PlayerActivity", start.component!!.className)
        assertEquals("tv-loading", start.getStringExtra("USER"))
        assertEquals("1", start.getStringExtra("gid"))
        assertEquals("127.0.0.1", start.getStringExtra("SERVER_IP"))
        // On TV the maximum play time handed to the player is 60.
        assertEquals(listOf(1280, 720, 60), listOf("WIDTH", "HEIGHT", "MAXPLAYTIME").map { start.getIntExtra(it, 0) })
        assertTrue(listOf("VIDEOPORT", "LOCALVIDEOPORT", "AUDIOPORT").all { start.getIntExtra(it, 0) > 0 })
        assertTrue(listOf("GAMEPAD_PORT", "STATISTICSPORT", "SESSIONID").all { !start.getStringExtra(it).isNullOrEmpty() })
        playerEnds(start, ErrorCodes.ERROR_QUIT)
    }

    @Test
    fun playerResultsComeBackToDetailsWithTheirDialogsAndCloseAndLaunchPlaysAgain() {
        details("Sample Racer", user = "tv-results")
        // Each pair is a player result and the title of the dialog it brings up on details; Accept
        // closes that dialog before the next round.
        for ((code, title) in listOf(ErrorCodes.ERROR_CLOSE_BY_INACTIVITY to "Session closed", ErrorCodes.ERROR_MAX_PLAY_TIME to "Play time over")) {
            compose.onNodeWithText("Play").performClick()
            playerEnds(playerStarted(), code)
            waitFor(title)
            click("Accept")
        }
        // A session running in game 3 makes Play ask whether to close it. Choosing "Close and
        // play" closes it, recorded with ERROR_UNKNOWN, before the player starts.
        val running = server.startRunningSession("tv-results", 3)
        compose.onNodeWithText("Play").performClick()
        waitFor("You already have a game running. Close it and play this one?")
        click("Close and play")
        val start = playerStarted()
        assertTrue(server.closedSessions().any { it.startsWith("$running ERROR_UNKNOWN") })
        playerEnds(start, ErrorCodes.ERROR_OK)
        // A short session asks for feedback, sent with the game and the session in their own fields.
        waitFor("All fine")
        click("All fine")
        // The feedback body must carry gameId "1" and the session's id as JSON string fields.
        until { server.feedbacks().any { "\"gameId\":\"1\"" in it && "\"sessionId\":\"${start.getStringExtra("SESSIONID")}\"" in it } }
    }

    @Test
    fun canPlay402ShowsThePaymentDialog() {
        details("Sample Racer", user = "tv-unpaid")
        // While set, the canPlay check answers 402; finally clears it.
        server.setPaymentRequired(true)
        try {
            compose.onNodeWithText("Play").performClick()
            waitFor("You need an active subscription to play this game.")
            click("Close")
            until { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        } finally {
            server.setPaymentRequired(false)
        }
    }

    @Test
    fun aDownIdentityServerShowsTheLoginErrorAndAPollAnsweredInHtmlIsAnError() {
        details("Sample Racer", user = null)
        val repository = GlobalContext.get().get<AuthRepository>()
        // The device code is requested while the identity server is still up, so it can be polled
        // after it goes down.
        val code = runBlocking { repository.requestDeviceCode().body()!! }
        server.setIdentityDown(true)
        try {
            compose.onNodeWithText("Play").performClick()
            waitFor("Something went wrong")
            // Per this test's name, the down server answers the token poll in HTML, and the flow
            // emits Error for it.
            assertTrue(runBlocking { TvLoginViewModel(repository).token(code).first() } is TvLoginViewModel.LoginResult.Error)
        } finally {
            server.setIdentityDown(false)
        }
    }

    @Test
    fun aDeviceCodePastItsLifetimeEndsExpired() = runBlocking {
        StandIn.use()
        val repository = GlobalContext.get().get<AuthRepository>()
        // Shortening expires_in to 1 makes the token flow emit LoginExpired and nothing else, then
        // complete, which lets toList return.
        val code = repository.requestDeviceCode().body()!!.copy(expires_in = 1)
        assertEquals(listOf(TvLoginViewModel.LoginResult.LoginExpired), TvLoginViewModel(repository).token(code).toList())
    }
}

/** AppNavHost's routes as others navigate to them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvDetailsRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun anUnknownDialogNumberInTheRouteShowsTheGameWithoutADialog() {
        StandIn.use()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers ComponentActivity with the shadow package manager so that ActivityScenario can
        // launch it.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName })
        lateinit var nav: NavHostController
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { nav = rememberNavController(); AppNavHost(nav) } }
        // nav is assigned during composition, so navigating happens afterwards on the UI thread.
        // The route asks for game 1 with dialog number 99, which the screen must treat as no
        // dialog while still showing the game's description.
        compose.runOnUiThread { nav.navigate("details/1/99") }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Lap racing on a test track").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
    }
}
