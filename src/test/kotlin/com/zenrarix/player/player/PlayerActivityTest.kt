package com.zenrarix.player.player

import android.app.Activity
import android.content.Intent
import android.hardware.input.InputManager
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.player.common.ErrorCodes
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaCodec
import stubs.server.StandInServer
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The player started by the intent the loading screens build, against the stand-in's game agent. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val server = StandInServer.start(0)
    private val decoded = AtomicInteger()
    private var player: ActivityController<PlayerActivity>? = null

    @Before
    fun setUp() {
        AppPreferences.getInstance()!!.apply {
            setServiceUrl(server.baseUrl())
            setClientWidth(1280)
            setClientHeight(720)
        }
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output ->
            decoded.incrementAndGet()
            output.put(input)
        })
    }

    @After
    fun tearDown() {
        player?.destroy()
        server.stop()
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** Starts a session (with its video aimed at the player's port if [video]) and the player, as TV's LoadingScreen does. */
    private fun play(video: Boolean = true, maxPlayTime: Int = 10): PlayerActivity {
        val session = post("local/sessions/new", JSONObject().put("gid", 1))
        val localVideoPort = DatagramSocket(0).use { it.localPort }
        val localAudioPort = DatagramSocket(0).use { it.localPort }
        if (video) {
            post("local/sessions/${session.getString("sessionId")}/sendGameLaunch",
                JSONObject().put("clientIp", "127.0.0.1").put("externVideoPort", localVideoPort))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).apply {
            putExtra("BASE_URL", server.baseUrl() + "cdn/")
            putExtra("USER", "user-1")
            putExtra("GAMEPAD_PORT", session.getString("gamepad_port"))
            putExtra("SERVER_IP", session.getString("agent_ip_pub"))
            putExtra("STATISTICSPORT", session.getString("statistics_port"))
            putExtra("CLOCKPORT", session.getString("clock_port"))
            putExtra("SESSIONID", session.getString("sessionId"))
            putExtra("gid", "1")
            putExtra("WIDTH", 1280)
            putExtra("HEIGHT", 720)
            putExtra("MAXPLAYTIME", maxPlayTime)
            putExtra("LOCALVIDEOPORT", localVideoPort as Int?)
            putExtra("VIDEOPORT", session.getString("video_port").toInt())
            putExtra("LOCALAUDIOPORT", localAudioPort as Int?)
            putExtra("AUDIOPORT", session.getString("audio_port").toInt())
        }
        player?.destroy()
        player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        return player!!.get()
    }

    /** Runs the main looper and waits (real time) until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun awaitCommand(command: String) = waitFor(command) { command in server.deviceCommands() }

    private fun controlTypes() = server.controlMessages().map { JSONObject(it) }

    private fun touch(view: View, action: Int, x: Float = 1f, y: Float = 1f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun assertEnded(activity: PlayerActivity, code: ErrorCodes) {
        waitFor("the end with $code") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(code, shadowOf(activity).resultIntent.getSerializableExtra("ERROR_CODE"))
    }

    @Test
    fun streamReachesTheDecoderAndStatsReachTheControlChannel() {
        play()
        waitFor("decoded frames") { decoded.get() >= 3 }
        waitFor("receiver stats with frames") {
            controlTypes().any { it.getInt("OnDemandType") == 7 && it.getInt("framesRcvd") > 0 }
        }
    }

    @Test
    fun externalGamepadButtonsReachTheAgent() {
        val inputManager = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(InputManager::class.java)
        shadowOf(inputManager).addInputDevice(InputDevice.Builder().setId(7).setName("pad").setDescriptor("pad-7")
            .setExternal(true).setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).build())
        val activity = play(video = false)
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 7, 0, 0,
            InputDevice.SOURCE_GAMEPAD))
        awaitCommand("g_0_4096_0_0_0_0_0_0")
    }

    @Test
    fun virtualGamepadKeyboardAndMouseSendTheirCommands() {
        val activity = play(video = false)
        // virtual gamepad: D-pad up
        touch(activity.findViewById(R.id.favg_bt_up), MotionEvent.ACTION_DOWN)
        awaitCommand("g_0_1_0_0_0_0_0_0")
        // soft keyboard: "q" (key, then its text), then "$"
        activity.findViewById<View>(R.id.player_bt_toggle_keyboard).performClick()
        touch(activity.findViewById(R.id.abc_container_bt_q), MotionEvent.ACTION_DOWN)
        awaitCommand("k_t_q")
        touch(activity.findViewById(R.id.abc_container_bt_q), MotionEvent.ACTION_UP)
        awaitCommand("k_u_113")
        touch(activity.findViewById(R.id.num_one_container_bt_money), MotionEvent.ACTION_DOWN)
        awaitCommand("k_t_$")
        assertEquals(listOf("k_d_113_0", "k_t_q", "k_u_113", "k_d_36_0", "k_t_$"),
            server.deviceCommands().filter { it.startsWith("k_") })
        // virtual mouse: a drag on the surface, then the left button
        activity.findViewById<View>(R.id.player_bt_toggle_mouse).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val surface = activity.findViewById<View>(R.id.favm_vw_surface)
        touch(surface, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(surface, MotionEvent.ACTION_MOVE, 20f, 20f)
        waitFor("a mouse move") { server.deviceCommands().any { it.startsWith("m_m_") } }
        touch(activity.findViewById(R.id.favm_bt_left), MotionEvent.ACTION_DOWN)
        awaitCommand("m_d_1")
    }

    @Test
    fun sessionsEndWithTheirErrorCodes() {
        fun connected(players: Int) = waitFor("the control channel") {
            controlTypes().count { it.getInt("OnDemandType") == 3 } == players
        }
        var activity = play(video = false)
        connected(1)
        server.sendRemoteExit()
        assertEnded(activity, ErrorCodes.ERROR_OK)

        activity = play(video = false)
        connected(2)
        activity.findViewById<View>(R.id.player_bt_toggle_exit).performClick()
        assertEnded(activity, ErrorCodes.ERROR_QUIT)
        waitFor("the exit sent to the agent") { controlTypes().any { it.getInt("OnDemandType") == 9 } }

        activity = play(video = false, maxPlayTime = 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEnded(activity, ErrorCodes.ERROR_MAX_PLAY_TIME)

        activity = play(video = false)
        assertEnded(activity, ErrorCodes.ERROR_VIDEO_TIMEOUT)
    }
}
