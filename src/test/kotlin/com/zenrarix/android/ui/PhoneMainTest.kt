/*
 * Runs ABYAMainActivity through onboarding, login, logout, feedback and failed redirects, checking
 * navigation destinations, dialogs, login state and what reached StandIn.server. Before each test
 * StandIn.use points the app at that server and logs out. Helpers reach settings, act as the
 * browser by reading the identity page's redirect without following it, and deliver a redirect URI
 * to RedirectUriReceiverActivity. Most steps click a view and then idle the main looper or call
 * waitUntil, because the work finishes asynchronously.
 */
package com.zenrarix.android.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import app.data.repository.AuthRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.RedirectUriReceiverActivity
import com.zenrarix.android.StandIn
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.landing.LandingFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import com.zenrarix.android.AuthHelper

/** The phone's main activity as the user drives it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PhoneMainTest {
    private val auth get() = AuthHelper.getInstance()!!
    private val prefs get() = AppPreferences.getInstance()!!

    @Before
    fun start() { StandIn.use() }

    @After
    fun stop() = stopKoin()

    /**
     * The third bottom bar item's icon, which the tests expect to be a BitmapDrawable while logged
     * in.
     */
    private fun ABYAMainActivity.settingsIcon() =
        findViewById<BottomNavigationView>(R.id.aam_bottom_navigation).menu.getItem(2).icon

    /** Past the landing (onboarding seen) to home, then to settings through the bottom bar. */
    private fun openSettings(): ABYAMainActivity {
        // Marking the onboarding as seen makes the activity open on home.
        prefs.isLandViewed = true
        val main = startMain()
        waitUntil("home") { main.destination() == R.id.navigate_home }
        main.findViewById<BottomNavigationView>(R.id.aam_bottom_navigation).selectedItemId = R.id.navigate_settings
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The browser: the identity server's page answers with the redirect to the app. */
    private fun browse(authPage: Uri): Uri {
        // followRedirects(false) keeps the 3xx response, whose Location header is the redirect
        // into the app.
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authPage.toString()).build()).execute()
        return Uri.parse(page.header("Location"))
    }

    /**
     * setup runs the receiver through create, start and resume with the VIEW intent, as a browser
     * link would.
     */
    private fun redirect(uri: Uri) =
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()

    @Test
    fun firstStartShowsTheOnboardingThenHome() {
        prefs.isLandViewed = false   // the preferences outlast a test: other tests pass the onboarding
        val main = startMain()
        waitUntil("onboarding") { main.destination() == R.id.landingHorizontalScrollFragment }
        val page = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flHsRv).getChildAt(0)
        assertEquals(main.getString(R.string.landing_page_one_title), page.findViewById<TextView>(R.id.lp_tv_title).text)
        // Just showing the onboarding marks it as seen.
        assertTrue(prefs.isLandViewed)

        main.findViewById<Button>(R.id.flHsButton_startPlay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigate_home, main.destination())
    }

    @Test
    fun browserLoginEndsLoggedInWithTheProfileInitial() {
        val main = openSettings()
        main.findViewById<Button>(R.id.fsv2_bt_sigin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.flBTLogin).performClick()
        // The login starts no screen of its own but a VIEW intent for the browser, read here from
        // the shadow.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)

        val receiver = redirect(browse(browser.data!!))
        // Waits until the receiver, having exchanged the code, starts its next activity.
        waitUntil("the main activity") { shadowOf(receiver).peekNextStartedActivity() != null }
        val next = shadowOf(receiver).nextStartedActivity
        // The extra 102 carries the login result: true here, and false in the failure test below.
        assertTrue(next.getBooleanExtra("102", false))
        assertTrue(auth.isLoggedIn)
        assertTrue(startMain(next).settingsIcon() is BitmapDrawable)
    }

    @Test
    fun settingsLogOutEndsLoggedOut() {
        // Logs in without the UI: the code from the identity page is exchanged directly and the
        // tokens are saved.
        val code = browse(auth.buildAuthUri("s", -1)).getQueryParameter("code")!!
        auth.saveTokens(runBlocking { GlobalContext.get().get<AuthRepository>().exchangeCode(code).body()!! })
        val main = openSettings()
        assertTrue(main.settingsIcon() is BitmapDrawable)

        main.findViewById<Button>(R.id.fsv2_bt_logout).performClick()
        waitUntil("logout") { main.destination() == R.id.navigate_home }
        assertFalse(auth.isLoggedIn)
        assertFalse(main.settingsIcon() is BitmapDrawable)
    }

    @Test
    fun settingsFeedbackReachesTheServerWithTheRating() {
        StandIn.logIn()
        // The server's feedback list grows across the run, so the count is taken first and only
        // newer entries are checked.
        val before = StandIn.server.feedbacks().size
        val main = openSettings()
        main.findViewById<Button>(R.id.fsv2_bt_feedback).performClick()
        val stars = ShadowDialog.getLatestDialog()
        stars.findViewById<RatingBar>(R.id.vdsv2_rb_rating).rating = 4f
        stars.findViewById<Button>(R.id.vdsv2_bt_success).performClick()
        val feed = ShadowDialog.getLatestDialog()
        feed.findViewById<RadioButton>(R.id.vdfv2_rd_issues).isChecked = true
        feed.findViewById<EditText>(R.id.vdfv2_et_descrive).setText("stutters")
        feed.findViewById<Button>(R.id.vdfv2_bt_success).performClick()

        waitUntil("the feedback") { StandIn.server.feedbacks().size > before }
        val sent = StandIn.server.feedbacks().last()
        // The raw request body is matched as text, with the rating sent as the string 4.0.
        assertTrue(sent, sent.contains("\"valuation\":\"4.0\"") && sent.contains("\"type\":\"issues\""))
    }

    @Test
    fun aWrongStateOrAMissingOrRefusedCodeShowsTheErrorDialogAndStaysLoggedOut() {
        val sent = browse(auth.buildAuthUri("s", -1))
        // Three variants are built from a valid redirect: the right code with a wrong state, an
        // unknown code, and no code at all.
        val wrongState = sent.buildUpon().clearQuery().appendQueryParameter("code", sent.getQueryParameter("code"))
            .appendQueryParameter("state", "other").build()
        val badCode = sent.buildUpon().clearQuery().appendQueryParameter("code", "unknown")
            .appendQueryParameter("state", auth.state).build()
        val noCode = sent.buildUpon().clearQuery().appendQueryParameter("state", auth.state).build()
        // sent itself meets an identity server that answers with an HTML error page
        for (uri in listOf(wrongState, badCode, noCode, sent)) try {
            // Only the unchanged redirect meets the failing identity server. The finally block
            // turns the server back on for the next case and for later tests.
            StandIn.server.setIdentityDown(uri == sent)
            val receiver = redirect(uri)
            waitUntil("the error dialog for $uri") { (ShadowDialog.getLatestDialog() as? AbyaAlertDialogV2)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AbyaAlertDialogV2
            assertEquals(receiver.getString(R.string.error_dialog_title), dialog.tvTitle.text)
            assertFalse(auth.isLoggedIn)
            // closing it opens the main activity with the failed login result
            dialog.btSuccess.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The default of true makes a missing extra fail the check, so the extra must be
            // present and false.
            assertFalse(shadowOf(receiver).nextStartedActivity.getBooleanExtra("102", true))
        } finally {
            StandIn.server.setIdentityDown(false)
        }
    }

    @Test
    fun aLandingRefreshAnsweringAfterTheActivityIsRecreatedIsDropped() {
        prefs.isLandViewed = true
        val controller = Robolectric.buildActivity(ABYAMainActivity::class.java).setup()
        // The landing fragment shown first is kept so it can be called after its activity is gone.
        val landing = screen(controller.get()) as LandingFragment
        waitUntil("home") { controller.get().destination() == R.id.navigate_home }
        // Android re-creates the activity (e.g. on rotation); then the old landing screen's refresh answers
        controller.recreate()
        // Runs the old fragment's onCreateView with the new activity's inflater, so its refresh
        // answers after the recreation.
        landing.onCreateView(controller.get().layoutInflater, null, null)
        // The real sleep gives the refresh's background request time to answer before the looper
        // runs its result.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // A dropped answer shows no dialog and leaves the new activity on home.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(R.id.navigate_home, controller.get().destination())
    }
}
