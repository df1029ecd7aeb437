/*
 * Runs the active-sessions screen and the MobileGamepad activity against a session that
 * StandIn.server reports as running. Before each test, start() installs StandIn, logs pad-user in
 * and starts a running session for game 1. After each test, stop() destroys any open gamepad,
 * closes that session with an ERROR_OK POST and stops Koin. The gamepad tests read the session's
 * address and ports through central() and launch MobileGamepad with them. They then poll with
 * waitFor() while reading what the server recorded: device command strings and JSON control
 * messages.
 */
package com.zenrarix.android.ui.virtualgamepad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.StandIn
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.ABYAMainActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.mobilegamepad.MobileGamepad
import com.zenrarix.player.common.ErrorCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The active sessions list and the phone as a gamepad of a running session, against the stand-in's game agent. */
@RunWith(RobolectricTestRunner::class)
class ActiveSessionsTest {
    private val user = "pad-user"
    private val server = StandIn.server
    private lateinit var sessionId: String
    /**
     * Kept so stop() can destroy a pad a test left open. A test that destroys the pad itself sets
     * this to null.
     */
    private var pad: ActivityController<MobileGamepad>? = null

    @Before
    fun start() {
        StandIn.use()
        StandIn.logIn(user)
        sessionId = server.startRunningSession(user, 1)
    }

    @After
    fun stop() {
        pad?.destroy()
        // Closes this test's session, so it does not carry over into the next test's lists.
        val c = URL(server.baseUrl() + "local/sessions/$sessionId/closeSession").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("""{"label":"ERROR_OK","code":0}""".toByteArray()) }
        // Reading the input stream is what sends the request and waits for the reply.
        c.inputStream.close()
        stopKoin()
    }

    /**
     * Polls in real time. Each turn, the main looper idles for 50 ms of its clock to run posted UI
     * work, and the sleep gives background threads time. It fails after 15 s, naming what it
     * waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The session as the central zone lists it (agent_ip_pub, control_channel_port, gamepad_port). */
    private fun central(): JSONObject {
        val list = JSONArray(URL(server.baseUrl() + "central/sessions?user_id=$user").readText())
        // Picks this test's session by id from all of the user's sessions. first throws if it is
        // missing.
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("id") == sessionId }
    }

    private fun openPad(): MobileGamepad {
        val s = central()
        // These are the same extras, ports given as ints, that the first test expects a tap on the
        // list item to send.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MobileGamepad::class.java)
            .putExtra("SERVER_IP", s.getString("agent_ip_pub"))
            .putExtra("STATISTICSPORT", s.getInt("control_channel_port"))
            .putExtra("GAMEPAD_PORT", s.getInt("gamepad_port"))
        // setup() runs create, start and resume, so the pad begins joining straight away.
        pad = Robolectric.buildActivity(MobileGamepad::class.java, intent).setup()
        return pad!!.get()
    }

    /**
     * The pad counts as joined once its layout is visible and its placeholder is gone.
     */
    private fun MobileGamepad.joined() = findViewById<View>(R.id.mga_fl_gamepad).visibility == View.VISIBLE &&
        findViewById<View>(R.id.mga_tv_gamepad_placeholder).visibility == View.GONE

    private fun controlMessages() = server.controlMessages().map { JSONObject(it) }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Sends one pointer at (1,1) with no meta state, which is enough for buttons that react to
        // down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun theListShowsTheRunningSessionAndATapOpensTheGamepad() {
        // Loads the games first and blocks until done, so home has data when the activity starts.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<GameRepository>().fetchGames() }
        AppPreferences.getInstance()!!.isLandViewed = true
        val controller = Robolectric.buildActivity(ABYAMainActivity::class.java)
        // A fragment that fails to instantiate is swapped for an empty Fragment, so setup() can
        // still complete. The factory must be set before setup() creates any fragments.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        val main = controller.setup().get()
        // home first finishes its own loading, which resets the bottom menu
        waitFor("home's rows") { (main.findViewById<RecyclerView>(R.id.fhRvAbya)?.adapter?.itemCount ?: 0) > 0 }
        // First the menu item is shown, then it is selected, which opens the sessions list.
        main.showActiveSessionsMenu()
        main.findViewById<BottomNavigationView>(R.id.aam_bottom_navigation).selectedItemId = R.id.navigate_mobile_gamepad
        val list = { main.findViewById<RecyclerView>(R.id.fasRvAbya) }
        // Exactly one child is expected: the session from start().
        waitFor("the session in the list") { list()?.childCount == 1 }
        val item = list().getChildAt(0)
        assertEquals("Sample Racer", item.findViewById<TextView>(R.id.asi_tv_title).text.toString())

        item.performClick()
        // The tap starts an activity, which Robolectric records instead of running.
        val started = shadowOf(main).nextStartedActivity
        val s = central()
        assertEquals(MobileGamepad::class.java.name, started.component!!.className)
        // The address is expected as loopback, while the ports are compared with what central()
        // lists.
        assertEquals("127.0.0.1", started.getStringExtra("SERVER_IP"))
        assertEquals(s.getInt("control_channel_port"), started.getIntExtra("STATISTICSPORT", -1))
        assertEquals(s.getInt("gamepad_port"), started.getIntExtra("GAMEPAD_PORT", -1))
    }

    @Test
    fun thePadJoinsAFreeSlotSendsItsButtonsAndLeavesItOnExit() {
        // The baseline is taken before the pad opens, so await only searches commands sent since.
        val before = server.deviceCommands().size
        val activity = openPad()
        waitFor("the gamepad shown") { activity.joined() }
        // The latest message with OnDemandType 10 is taken as this pad's join, and it must carry
        // gamepadID 0.
        val connected = controlMessages().last { it.getInt("OnDemandType") == 10 }
        assertEquals(0, connected.getInt("gamepadID"))

        // drop(before) skips commands from before this test.
        fun await(command: String) = waitFor(command) { command in server.deviceCommands().drop(before) }
        touch(activity.findViewById(R.id.favg_bt_up), MotionEvent.ACTION_DOWN)
        // Pressing up turns the second field into 1. After up is released and A pressed, the same
        // field reads 4096.
        await("g_0_1_0_0_0_0_0_0")
        touch(activity.findViewById(R.id.favg_bt_up), MotionEvent.ACTION_UP)
        touch(activity.findViewById(R.id.favg_bt_a), MotionEvent.ACTION_DOWN)
        await("g_0_4096_0_0_0_0_0_0")

        // The Wi-Fi locks must be held while the pad is open and released once it is destroyed.
        val wifi = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.net.wifi.WifiManager::class.java))
        assertTrue(wifi.activeLockCount > 0)
        pad!!.destroy()
        pad = null
        assertEquals(0, wifi.activeLockCount)   // the Wi-Fi locks are released
        // A type 11 message with the joined deviceID marks the pad leaving its slot.
        waitFor("the removal") {
            controlMessages().any { it.getInt("OnDemandType") == 11 && it.getString("deviceID") == connected.getString("deviceID") }
        }
    }

    @Test
    fun aFullSessionShowsTheAlreadyConnectedDialogWhichCloses() {
        // With every slot taken, the pad cannot join and shows the dialog instead.
        server.fillGamepadSlots()
        val activity = openPad()
        waitFor("the dialog") { (ShadowDialog.getLatestDialog() as? AbyaAlertDialogV2)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AbyaAlertDialogV2
        assertEquals(activity.getString(R.string.gamepad_already_connected), dialog.tvTitle.text.toString())
        // Confirming the dialog finishes the gamepad activity.
        dialog.btSuccess.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRemoteExitClosesThePad() {
        val activity = openPad()
        waitFor("the gamepad shown") { activity.joined() }
        // An exit pushed by the server finishes the pad with RESULT_OK and ERROR_OK as its result.
        server.sendRemoteExit()
        waitFor("the exit") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ErrorCodes.ERROR_OK, shadowOf(activity).resultIntent.getSerializableExtra("ERROR_CODE"))
    }
}
