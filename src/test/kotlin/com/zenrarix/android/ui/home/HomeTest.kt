/*
 * Robolectric tests that drive the phone activity's home screen against StandIn. Each test builds
 * ABYAMainActivity, swaps in a fragment factory that blanks the loading screen before setup, then
 * polls the main looper until home has laid out its rows. Helpers find a row, tap the play button
 * in the first row, and read the title of the AbyaAlertDialogV2 that is showing. With these, the
 * tests check the rows, the login, EULA and payment outcomes of a play, a play answer that arrives
 * after a recreate, the update dialog, the notifications screen and the handling of a push
 * message. Koin's global context is stopped after each test.
 */
package com.zenrarix.android.ui.home

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import app.entity.AppVersionEntity
import app.entity.NotificationEntity
import com.google.firebase.messaging.RemoteMessage
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.model.CloseSessionBody
import com.zenrarix.android.data.api.model.KCTokenResponse
import com.zenrarix.android.data.db.dao.AbyaNotificationDao
import com.zenrarix.android.data.db.dao.AppVersionDao
import com.zenrarix.android.service.FirebaseMessagingService
import com.zenrarix.android.ui.ABYAMainActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.game.EulaFragment
import com.zenrarix.android.ui.loading.LoadingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.zenrarix.android.AuthHelper
import kotlin.concurrent.thread

/** Home in the phone activity against the stand-in; the loading screen shows as an empty fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")   // tall enough for every home row to be laid out
class HomeTest {
    /**
     * Set by openHome and replaced by nothing else. main, nav, home and rows all read through it,
     * so they can only be used after openHome.
     */
    private lateinit var controller: ActivityController<ABYAMainActivity>
    private val main get() = controller.get()
    /**
     * Looks the NavHostFragment up on every read, so after controller.recreate() it returns the
     * new activity's NavController.
     */
    private val nav get() = (main.supportFragmentManager.findFragmentById(R.id.aam_fcv) as NavHostFragment).navController
    /**
     * Casts the primary navigation fragment, so reading it fails with a cast error unless
     * HomeFragment is the current destination.
     */
    private val home get() = (main.supportFragmentManager.findFragmentById(R.id.aam_fcv) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as HomeFragment
    /**
     * Null until home's view exists, which is why the wait in openHome reaches it through safe
     * calls.
     */
    private val rows get() = main.findViewById<RecyclerView>(R.id.fhRvAbya)

    @Before
    fun start() { StandIn.use() }

    @After
    fun stop() = stopKoin()

    /**
     * Checks condition first, so a condition that is already true returns at once. Otherwise it
     * sleeps 10 ms and idles the main looper, so that posted work and LiveData deliveries run
     * between checks. After 20 seconds it throws "timed out waiting for <what>".
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * LoadingFragment becomes an empty Fragment, and so does any fragment class whose
     * instantiation throws. The factory belongs to one activity's fragment manager: openHome sets
     * it between buildActivity and setup, and tests set it again right after
     * controller.recreate().
     */
    private fun emptyLoadingScreen() {
        main.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == LoadingFragment::class.java.name) Fragment()
                else try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
    }

    private fun openHome() {
        // Marks the landing as viewed before the activity is built, so it goes on to home.
        AppPreferences.getInstance()!!.isLandViewed = true
        controller = Robolectric.buildActivity(ABYAMainActivity::class.java)
        emptyLoadingScreen()
        controller.setup()
        // More than 5 adapter items means at least the banner row plus the titled rows. The
        // h2400dp qualifier keeps all of them laid out, so row() finds their view holders.
        waitUntil("home rows") { nav.currentDestination?.id == R.id.navigate_home && (rows?.adapter?.itemCount ?: 0) > 5 }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out; the !!
     * then throws.
     */
    private fun row(position: Int): View = rows.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tapPlay() = row(0).findViewById<Button>(R.id.hbb_bt_play).performClick()

    /**
     * Null unless the latest dialog is an AbyaAlertDialogV2 and is showing, so tests can wait for
     * it to turn non-null and can assert that no dialog is up.
     */
    private fun shownDialogTitle() = (ShadowDialog.getLatestDialog() as? AbyaAlertDialogV2)?.takeIf { it.isShowing }?.tvTitle?.text

    /**
     * An empty forever-observer keeps the LiveData active, so its value gets filled in; the
     * observer is never removed.
     */
    private fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever {} }

    /** Database writes, off the main thread. */
    private fun io(block: () -> Unit) = thread { block() }.join()

    @Test
    fun homeShowsItsRowsWithTheStandInsGames() {
        StandIn.logIn("free-phone")   // a free-tier user: the catalogue's free games fill the Free row
        openHome()
        // Row 0 is the banner holding the play button; its game is Sample Quest.
        assertEquals("Sample Quest", row(0).findViewById<TextView>(R.id.hbb_tv_title).text)
        // Walks rows 1 to itemCount-1 and keeps only rows whose header title is visible, mapping
        // each title to the item count of its inner list. Rows without a visible header, such as
        // the banner carousel at position 4, drop out of the map.
        val titled = (1 until rows.adapter!!.itemCount).map { row(it) }
            .filter { it.findViewById<TextView>(R.id.hvh_hl_tv_title)?.visibility == View.VISIBLE }
            .associate { it.findViewById<TextView>(R.id.hvh_hl_tv_title).text.toString() to it.findViewById<RecyclerView>(R.id.hvh_hl_list).adapter!!.itemCount }
        assertEquals(mapOf("Free" to 2, "Popular" to 3, "Arcade" to 2, "Adventure" to 2, "Puzzle" to 2), titled)
        // Position 4 is the banner carousel, with the two banners the tests expect.
        assertEquals(2, row(4).findViewById<RecyclerView>(R.id.hbn_rv_banners).adapter!!.itemCount)
    }

    @Test
    fun playWhileLoggedOutAsksForLogin() {
        // No one is logged in, so the play tap opens LoginFragment inside home's child fragment
        // manager.
        openHome()
        tapPlay()
        // Idles once so the fragment transaction commits before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentByTag("LoginFragment") != null)
    }

    @Test
    fun pendingEulasShowAndAcceptingThemLetsThePlayReachLoading() {
        // The nanoTime suffix makes a fresh user on every run, one that has not yet accepted this
        // game's EULAs.
        StandIn.logIn("eula-${System.nanoTime()}")
        openHome()
        tapPlay()
        // Re-reads home on every call, so after the recreate it finds the new home's EulaFragment,
        // or null once that fragment is removed.
        val eula = { home.childFragmentManager.findFragmentByTag(EulaFragment.TAG) as EulaFragment? }
        waitUntil("the EULAs") { eula()?.view != null }
        // Android re-creates the activity (e.g. on rotation): the EULA screen comes back with its EULAs
        controller.recreate()
        emptyLoadingScreen()
        waitUntil("the EULAs again") { eula()?.view != null }
        // Takes one CheckBox from each child row of the EULA container, in on-screen order.
        val boxes = eula()!!.requireView().findViewById<ViewGroup>(R.id.fe_ll_container).let { c ->
            (0 until c.childCount).map { c.getChildAt(it).findViewById<CheckBox>(R.id.eula_check_box) }
        }
        val see = main.getString(R.string.see)
        assertEquals(listOf("Game terms of use $see", "Game privacy notice $see"), boxes.map { it.text.toString() })
        // Each checkbox's text must carry exactly one URLSpan; single() throws on zero or on more
        // than one.
        assertEquals(listOf("https://eula.example/quest/terms", "https://eula.example/quest/privacy"),
            boxes.map { (it.text as Spanned).getSpans(0, it.text.length, URLSpan::class.java).single().url })
        boxes.forEach { it.isChecked = true }
        eula()!!.requireView().findViewById<Button>(R.id.fe_bt_accept).performClick()
        // Accepting removes the EulaFragment, so the lookup turns null.
        waitUntil("the EULAs accepted") { eula() == null }

        // With the EULAs accepted, the second tap goes through to the loading destination, whose
        // gid argument is 2 for the banner game.
        tapPlay()
        waitUntil("loading") { nav.currentDestination?.id == R.id.loadingFragment }
        assertEquals(2, nav.currentBackStackEntry!!.arguments!!.getInt("gid"))
    }

    @Test
    fun aRefusedPlayShowsThePaymentDialog() {
        // a token the stand-in never issued: canPlay answers 401
        AuthHelper.getInstance()!!.saveTokens(KCTokenResponse("not-issued", "Bearer", null, 300, null, null, null, null))
        openHome()
        tapPlay()
        // The canPlay answer comes back on the network thread, so the test polls until the dialog
        // is showing.
        waitUntil("the payment dialog") { shownDialogTitle() != null }
        assertEquals(main.getString(R.string.title_payment_dialog), shownDialogTitle())
    }

    @Test
    fun aPlayCheckAnsweringAfterTheActivityIsRecreatedIsDropped() {
        val user = "recreated-${System.nanoTime()}"
        StandIn.logIn(user)
        openHome()
        // Keeps the first activity's HomeFragment; playGame is later called on it after the
        // activity it belonged to is gone.
        val old = home
        // Android re-creates the activity (e.g. on rotation); then the old home screen's play check answers
        controller.recreate()
        emptyLoadingScreen()
        // Looks the loader up on whichever activity is current, so it reads the recreated screen's
        // spinner.
        val spinner = { main.findViewById<View>(R.id.dgm_pb_loader) }
        // The spinner must be gone before and after the check. After the check, no dialog may be
        // showing and navigation must still be at home, meaning the old screen's answer changed
        // nothing. The first wait uses a safe call because the loader view may not exist yet.
        fun playOnTheOldScreen() {
            waitUntil("home at rest") { spinner()?.visibility == View.GONE }
            old.playGame(1)
            waitUntil("the play check") { spinner().visibility == View.GONE }
            assertNull(shownDialogTitle())
            assertEquals(R.id.navigate_home, nav.currentDestination?.id)
        }
        playOnTheOldScreen()   // the check passes
        // Opens a session in game 3 for this user, so the next play check fails.
        val running = StandIn.server.startRunningSession(user, 3)
        try {
            playOnTheOldScreen()   // the check fails: 409, a session is running
        } finally {
            // Runs in finally, so the running session is closed even when an assertion fails.
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<SessionRepository>().closeSession(running, CloseSessionBody()) }
        }
    }

    @Test
    fun theUpdateDialogShowsOnlyForANewerVersion() {
        openHome()
        val versions = GlobalContext.get().get<AppVersionDao>()
        // The test keeps the stored app version observed, so its value is filled in. With version
        // code 84 stored, no dialog shows.
        val latest = versions.getAppVersion().observed()
        waitUntil("the latest version") { latest.value?.versionCode == 84 }
        assertNull(shownDialogTitle())
        // Replaces the stored version on a worker thread with code 85, one above 84, which must
        // raise the update dialog.
        io { versions.deleteAppVersion(); versions.insert(AppVersionEntity(versionCode = 85)) }
        waitUntil("the update dialog") { shownDialogTitle() != null }
        assertEquals(main.getString(R.string.title_update_app_dialog), shownDialogTitle())
    }

    @Test
    fun theNotificationsScreenListsAndDeletes() {
        // The two notifications are stored before home opens.
        io { GlobalContext.get().get<AbyaNotificationDao>().insert(listOf(NotificationEntity(0, "Hello", "First", 1), NotificationEntity(0, "News", "Second", 2))) }
        openHome()
        main.findViewById<View>(R.id.fhIbNotifications).performClick()
        val list = { main.findViewById<RecyclerView>(R.id.fn_rv) }
        // Reads the titles of the list's child views in their on-screen order.
        val titles = { (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.ni_tv_title).text.toString() } }
        waitUntil("the list") { list()?.childCount == 2 }
        assertEquals(listOf("Hello", "News"), titles())
        // Deleting the first item must leave only "News".
        list().getChildAt(0).findViewById<Button>(R.id.ni_bt_delete).performClick()
        waitUntil("the delete") { list().childCount == 1 }
        assertEquals(listOf("News"), titles())
    }

    @Test
    fun aPushMessageRaisesASystemNotificationAndIsStored() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).get()
        // Builds the message straight from a Bundle that carries the notification's title and body
        // under FCM's data keys.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "New game"); putString("gcm.n.body", "Sample Desk is here")
        })
        // FCM hands messages over on a worker thread
        io { service.onMessageReceived(message) }
        // single() asserts that exactly one system notification was raised. Its title is read from
        // the extras under Notification.EXTRA_TITLE's key, "android.title".
        val shown = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("abya_channel_id", shown.channelId)
        assertEquals("New game", shown.extras.getString("android.title"))
        // Observed so that the Room LiveData is filled in; the message is stored off the main
        // thread, so the test polls for it.
        val stored = GlobalContext.get().get<AbyaNotificationDao>().get().observed()
        waitUntil("the stored message") { stored.value?.isNotEmpty() == true }
        assertEquals("New game" to "Sample Desk is here", stored.value!!.single().let { it.title to it.body })
    }
}
