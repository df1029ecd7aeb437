/*
 * Tests GameInfoFragment inside ABYAMainActivity. Before each test the catalogue is fetched, the
 * onboarding is skipped, and the activity is started and waited on until home. open navigates to
 * the game info destination with a gid and optional arguments, then waits for a new fragment with
 * a view. An error_message argument makes the fragment show the dialog for that outcome. The tests
 * check the header, tabs, carousel, info rows and related games, survival of a recreation, the
 * launch path through loading to the player start, feedback after short and long sessions, closing
 * running sessions, and each alert's title.
 */
package com.zenrarix.android.ui.game

import android.app.Dialog
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.ui.ABYAMainActivity
import com.zenrarix.android.ui.destination
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.nav
import com.zenrarix.android.ui.screen
import com.zenrarix.android.ui.startMain
import com.zenrarix.android.ui.waitUntil
import com.zenrarix.player.common.ErrorCodes
import items.GameCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tracker.ActivityTracker

/** Game info in the phone activity against the stand-in: its tabs, its launch and the dialogs after a session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")   // a phone's screen: the tabs get room below the header
class GameInfoFragmentTest {
    private val server = StandIn.server
    private val prefs get() = AppPreferences.getInstance()!!
    private lateinit var main: ABYAMainActivity

    @Before
    fun start() {
        StandIn.use()
        // Fetches the games into this test's database before the activity starts.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<GameRepository>().fetchGames() }
        prefs.isLandViewed = true
        prefs.fetch = 0   // home fetches the catalogue into this test's database
        main = startMain()
        waitUntil("home") { main.destination() == R.id.navigate_home }
    }

    @After
    fun stop() = stopKoin()

    /** Game info of gid, as a game card or the launch screen opens it. */
    private fun open(gid: Int, vararg args: Pair<String, Any?>) {
        // The screen shown before, or null when none can be found, so the wait below recognises a
        // newly created fragment.
        val before = runCatching { screen(main) }.getOrNull()
        main.nav.navigate(R.id.gameInfoFragment, bundleOf("gid" to gid, *args))
        // Waits for a different instance that is a GameInfoFragment with a view, so opening game
        // info from game info waits for the new fragment rather than the old one.
        waitUntil("game info") { screen(main).let { it !== before && it is GameInfoFragment && it.view != null } }
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)
    /**
     * Only a dialog that is still showing counts; a dismissed latest dialog gives null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    private fun alertTitle() = (dialog() as? AbyaAlertDialogV2)?.tvTitle?.text?.toString()

    /** The launch screen reached: waits for the player it starts and closes that session. */
    private fun closeLaunchedSession() {
        waitUntil("loading") { main.destination() == R.id.loadingFragment }
        // The player is started for a result, and its intent carries the session id under
        // SESSIONID.
        waitUntil("the player's start") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val sessionId = shadowOf(main).nextStartedActivityForResult.intent.getStringExtra("SESSIONID")!!
        // Closing the session on the server leaves the user with no running session for later
        // steps and tests.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<SessionRepository>().closeSession(sessionId, CloseSessionBody()) }
    }

    @Test
    fun showsTheGameWithItsCarouselInfoRowsAndRelatedGames() {
        open(1)
        waitUntil("the game") { view<Button>(R.id.gif_bt_category).text == "Arcade" }
        assertEquals(listOf("2", "L+"), listOf(R.id.gif_bt_players, R.id.gif_bt_rate).map { view<TextView>(it).text.toString() })
        val tabs = view<TabLayout>(R.id.fgiTlInfo)
        assertEquals(main.resources.getStringArray(R.array.game_info_vp_titles).toList(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        waitUntil("the carousel") { main.findViewById<RecyclerView>(R.id.fgg_rv_gallery)?.adapter?.itemCount == 2 }

        // Switching to the second page creates the info list. Its adapter fills asynchronously,
        // hence the waits first on the item count and then on the drawn rows.
        view<ViewPager2>(R.id.fgiVpInfo).currentItem = 1
        waitUntil("the info rows") { main.findViewById<RecyclerView>(R.id.fgi_rv_info)?.adapter?.itemCount == 3 }
        val info = view<RecyclerView>(R.id.fgi_rv_info)
        waitUntil("the rows drawn") { info.childCount == 3 }
        // Row 0 holds the description and age rating text; row 1 is a key and value pair.
        assertEquals("Three laps, one car, one track.", info.getChildAt(0).findViewById<TextView>(R.id.gi_info_vh_tv_text).text)
        assertEquals("Suitable for all ages", info.getChildAt(0).findViewById<TextView>(R.id.gi_info_vh_tv_rate).text)
        assertEquals(listOf("Developer", "Stand-in Studio"), info.getChildAt(1).let { row ->
            listOf(R.id.gvi_info_item_tv_left, R.id.gvi_info_item_tv_right).map { row.findViewById<TextView>(it).text.toString() } })
        // the age rating's SVG, drawn through Glide
        waitUntil("the rating icon") { info.getChildAt(0).findViewById<ImageView>(R.id.gi_info_vh_iv_rate).drawable is PictureDrawable }

        view<ViewPager2>(R.id.fgiVpInfo).currentItem = 2
        // The related games are read through BaseListAdapter's items, which fill later than the
        // page switch.
        waitUntil("the related games") { (main.findViewById<RecyclerView>(R.id.fgi_rg_gv)?.adapter as? base.BaseListAdapter<*>)?.items?.isNotEmpty() == true }
        assertEquals(listOf(4), (view<RecyclerView>(R.id.fgi_rg_gv).adapter as base.BaseListAdapter<*>).items.map { (it as GameCard).id })
    }

    @Test
    fun theGameStaysWhenTheActivityIsRecreatedAndANegativeGidShowsTheStoredGame() {
        open(1)
        waitUntil("the game") { view<Button>(R.id.gif_bt_category).text == "Arcade" }
        // recreate makes a new activity instance and leaves main stale. The test therefore takes
        // the new instance from ActivityTracker once it has been registered.
        main.recreate()
        waitUntil("the new activity") { ActivityTracker.currentActivity().let { it is ABYAMainActivity && it !== main } }
        main = ActivityTracker.currentActivity() as ABYAMainActivity
        waitUntil("the game again") { main.findViewById<Button>(R.id.gif_bt_category)?.text == "Arcade" }

        // A gid of -1 makes the fragment show the game id stored in the preferences, here 2, whose
        // category is Adventure.
        prefs.gameId = "2"
        open(-1)
        waitUntil("the stored game") { view<Button>(R.id.gif_bt_category).text == "Adventure" }
    }

    @Test
    fun theLaunchButtonReachesLoading() {
        StandIn.logIn()
        open(3)
        view<Button>(R.id.ib_launch_game).performClick()
        closeLaunchedSession()
    }

    @Test
    fun feedbackAfterAShortSessionUsesTheShortSessionDialogAndAfterALongOneTheSnackbar() {
        StandIn.logIn()
        val before = server.feedbacks().size
        // 30 s gets the short-session dialog here, and 120 s below gets the snackbar instead.
        prefs.localSessionTime = 30_000
        open(1, "error_message" to "VALUATE")
        val short = dialog()!!
        short.findViewById<RatingBar>(R.id.ff_rb_rating).rating = 2f
        // ss_alt_button sends the short-session feedback, whose body is expected to contain the
        // short_session_no_problem text.
        short.findViewById<Button>(R.id.ss_alt_button).performClick()
        waitUntil("the short-session feedback") { server.feedbacks().size == before + 1 }
        assertTrue(server.feedbacks().last(), server.feedbacks().last().contains(main.getString(R.string.short_session_no_problem)))

        prefs.localSessionTime = 120_000
        open(1, "error_message" to "VALUATE")
        waitUntil("the snackbar") { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        val snack = main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(main.getString(R.string.feedback_alert_title), snack.text.toString())
        // Walks up from the snackbar text to the first ancestor with a click listener and clicks
        // it, which opens the rating dialog.
        generateSequence(snack as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Rates 5 and confirms, then confirms the follow-up feedback dialog without filling it in.
        dialog()!!.apply { findViewById<RatingBar>(R.id.vdsv2_rb_rating).rating = 5f }.findViewById<Button>(R.id.vdsv2_bt_success).performClick()
        dialog()!!.findViewById<Button>(R.id.vdfv2_bt_success).performClick()
        waitUntil("the feedback") { server.feedbacks().size == before + 2 }
        assertTrue(server.feedbacks().last(), server.feedbacks().last().contains("\"valuation\":\"5.0\""))
    }

    @Test
    fun multipleSessionsAreClosedThenTheGameLaunchesAgain() {
        StandIn.logIn()
        // The server records a running session of user-1 on game 3, and its id is passed as asid.
        val running = server.startRunningSession("user-1", 3)
        open(1, "error_message" to "MULTIPLE_SESSIONS", "asid" to arrayListOf(running))
        assertEquals(main.getString(R.string.title_multiple_sessions), alertTitle())
        (dialog() as AbyaAlertDialogV2).btSuccess.performClick()
        // The server records each close as the session id, the reason's name and its ordinal.
        // Confirming the dialog is expected to close the session with ERROR_UNKNOWN.
        waitUntil("the close") { server.closedSessions().contains("$running ERROR_UNKNOWN ${ErrorCodes.ERROR_UNKNOWN.ordinal}") }
        closeLaunchedSession()
    }

    @Test
    fun eachOtherOutcomeShowsItsAlert() {
        // Each error_message code is paired with the title its alert must show.
        mapOf(
            "PAYMENT" to R.string.title_payment_dialog, "GAMEPAD" to R.string.title_gamepad_dialog,
            "NO_GAMEPAD_SUPPORT" to R.string.no_gamepad_support_title, "FIREWALL" to R.string.title_firewall_dialog,
            "IDLE_USER" to R.string.title_idle_user_dialog, "MAX_PLAY_TIME" to R.string.title_max_play_time,
            "VIDEO_TIMEOUT" to R.string.title_video_timeout_dialog, "ERROR" to R.string.error_dialog_title,
            "CLEANING_ACTIVE_SESSION" to R.string.clean_old_sessions_title,
        ).forEach { (code, title) ->
            open(2, "error_message" to code)
            // The code is the assertion message, so a failure names the outcome.
            assertEquals(code, main.getString(title), alertTitle())
            // Dismissing lets the next open show a fresh dialog that dialog() can tell apart from
            // this one.
            dialog()!!.dismiss()
        }
    }

    @Test
    fun anUnknownGameLaunchesNothingAndShowsTheErrorDialog() {
        StandIn.logIn()
        // The catalogue holds ids 1 to 5, so game 99 is unknown and its launch must fail.
        open(99)
        view<Button>(R.id.ib_launch_game).performClick()
        waitUntil("the error dialog") { alertTitle() == main.getString(R.string.error_dialog_title) }
        assertEquals(R.id.navigate_home, main.destination())
    }

    @Test
    fun feedbackWithoutAValidTokenShowsTheTokenDialog() {
        // No StandIn.logIn here: feedback without a token is expected to bring up the
        // token-expired dialog.
        prefs.localSessionTime = 30_000
        open(1, "error_message" to "VALUATE")
        dialog()!!.findViewById<Button>(R.id.ss_alt_button).performClick()
        waitUntil("the token dialog") { alertTitle() == main.getString(R.string.token_expired_title) }
    }
}
