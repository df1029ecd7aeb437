/*
 * Drives the TV launcher through Compose test APIs with touch mode off, as on a D-pad device. It
 * checks the home rows, a game header, search with the on-screen keyboard, feedback and logout in
 * settings, and the account QR code. Each test that calls start() installs StandIn, may log a user
 * in, and launches AbyaTvMainActivity. stop() then closes that scenario and stops Koin. Input goes
 * through press(), which focuses a node and then sends the centre key. Checks poll through
 * waitFor() or until() for up to ten seconds.
 */
package com.zenrarix.android.ui.tv

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.entity.GameEntity
import com.zenrarix.android.StandIn
import com.zenrarix.android.ui.tv.composable.TvHeader
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zenrarix.android.AuthHelper

/** The TV launcher against the stand-in, on a 1080p television driven by the D-pad (no touch mode). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@OptIn(ExperimentalTestApi::class)
class TvMainTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Stays null unless start() runs. The header test launches its own scenario and closes it with
     * use, so stop() has nothing to close then.
     */
    private var scenario: ActivityScenario<AbyaTvMainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        // Clears the global Koin context, so the next test's StandIn.use() starts with a new one.
        stopKoin()
    }

    /**
     * Returns what StandIn.use() returns, which the settings test reads as the server. Touch mode
     * is turned off before the launch, so focus and key input act as they do on a D-pad device.
     */
    private fun start(loggedIn: Boolean, user: String = "user-1") = StandIn.use().also {
        if (loggedIn) StandIn.logIn(user)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        scenario = ActivityScenario.launch(AbyaTvMainActivity::class.java)
    }

    /**
     * Counts every matching node rather than asking for a single one, so a text shown in several
     * places still passes. It needs at least one match, and the wait throws after 10 000 ms.
     */
    private fun waitFor(text: String, description: Boolean = false) = compose.waitUntil(10_000) {
        (if (description) compose.onAllNodesWithContentDescription(text) else compose.onAllNodesWithText(text))
            .fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for work the main looper runs (the app's network replies), which waitUntil alone does not run. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    /** Focus on the node, then the D-pad's centre key. */
    private fun press(node: SemanticsNodeInteraction) {
        // The focus comes first because, without touch, the centre key goes to the focused node.
        node.requestFocus()
        node.performKeyInput { pressKey(Key.DirectionCenter) }
    }

    @Test
    fun homeShowsTheRowsAndTheFocusedGamesHeader() {
        // A free-tier user (the stand-in's free- users) also gets the Free row.
        start(loggedIn = true, user = "free-tv")
        // Both row titles must appear before a card is focused, so the rows have loaded.
        waitFor("Featured")
        waitFor("Free")
        // Index 0 takes the first card of this game when several rows show it. Focusing it is what
        // fills the header with its short description.
        compose.onAllNodesWithContentDescription("Sample Arena")[0].requestFocus()
        compose.onNodeWithText("Party game for four").assertExists()
    }

    @Test
    fun theHeaderOfAGameWithoutAShortDescriptionShowsItsChips() {
        StandIn.use()
        // ActivityScenario needs the activity to resolve through the package manager. Registering
        // ComponentActivity lets it launch and host TvHeader on its own.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName })
        // Most fields are null, so the header has no short description to show. The trailing "12"
        // is expected to appear as "12+".
        val game = GameEntity(9, "Sample Untold", null, null, null, null, null, listOf("Arcade"), null, null, null, 2, "12")
        ActivityScenario.launch(ComponentActivity::class.java).use { s ->
            s.onActivity { it.setContent { TvHeader(game, Modifier) {} } }
            waitFor("12+")
        }
    }

    @Test
    fun theKeyboardOnTheSearchScreenFiltersTheGrid() {
        // Logged out, because search is reached without an account.
        start(loggedIn = false)
        press(compose.onNodeWithText("Search"))
        // Sample Racer must show first. Its later absence then means filtering, not a grid that is
        // still loading.
        waitFor("Sample Racer", description = true)
        press(compose.onNodeWithText("q"))
        press(compose.onNodeWithText("u"))
        // After "q" and "u", Sample Racer leaves the grid while Sample Quest stays.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Sample Racer").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Sample Quest").assertExists()
    }

    // The default 320dp-wide screen: wider ones freeze a dialog holding a text field (robolectric#8460).
    @Config(qualifiers = "television")
    @Test
    fun settingsSendsFeedbackAndLogsOut() {
        val server = start(loggedIn = true)
        // The count is taken before acting, so the check below only passes on a new feedback.
        val sent = server.feedbacks().size
        press(compose.onNodeWithText("Settings"))
        press(compose.onNodeWithText("Feedback"))
        press(compose.onNodeWithText("Send"))
        // until idles the main looper on each poll, which lets the reply that stores the feedback
        // run.
        until { server.feedbacks().size > sent }
        press(compose.onNodeWithText("Log out"))
        // Logging out returns the launcher to its home, with the Featured row.
        until { !AuthHelper.getInstance()!!.isLoggedIn() }
        waitFor("Featured")
    }

    @Test
    fun manageAccountShowsItsQrCode() {
        start(loggedIn = true)
        press(compose.onNodeWithText("Settings"))
        press(compose.onNodeWithText("Manage account"))
        // Asserted straight after the press, with no wait.
        compose.onNodeWithContentDescription("QR Code").assertExists()
    }
}
