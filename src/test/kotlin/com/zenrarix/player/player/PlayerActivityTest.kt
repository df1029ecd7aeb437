/*
 * Launches PlayerActivity with the intent the loading screens build, against sessions on
 * StandIn.server. It checks that video reaches a registered decoder, and that gamepad, keyboard
 * and mouse input arrive as device commands. It also checks that control channels close and report
 * failed connects, and that each way of ending a session gives its error code. play() closes any
 * earlier session, opens a new one through the local API, and may aim its video at a free UDP port
 * before building the activity. Checks poll in real time while the main looper idles, and they
 * only read traffic recorded after the test instance was built.
 */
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
import com.zenrarix.android.StandIn
import com.zenrarix.player.common.ErrorCodes
import com.zenrarix.player.common.IAbyaKeyboard
import com.zenrarix.player.send.ControlChannel
import com.zenrarix.player.send.ControlChannelListener
import com.zenrarix.player.send.ControlChannelV2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowMediaCodec
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The player started by the intent the loading screens build, against the stand-in's game agent. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val server = StandIn.server
    /**
     * Counts the buffers that pass through the registered decoder, so tests can tell frames
     * arrived.
     */
    private val decoded = AtomicInteger()
    private var player: ActivityController<PlayerActivity>? = null
    private var sessionId: String? = null
    /** What the agent had received before this test. */
    private val commandsBefore = server.deviceCommands().size
    /**
     * Both baselines are read when JUnit builds the instance, which it does for each test.
     */
    private val messagesBefore = server.controlMessages().size

    @Before
    fun setUp() {
        StandIn.use()
        AppPreferences.getInstance()!!.apply {
            // 1280x720, the same as the WIDTH and HEIGHT extras in play().
            setClientWidth(1280)
            setClientHeight(720)
        }
        // Registers a video/avc decoder with 1 shl 20 = 1 048 576-byte input and output buffers.
        // Each call copies the input to the output and bumps decoded.
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output ->
            decoded.incrementAndGet()
            output.put(input)
        })
    }

    @After
    fun tearDown() {
        stop()
        stopKoin()
    }

    private fun stop() {
        player?.destroy()
        // Closes a session only while sessionId is set. A test that closes its session itself
        // clears sessionId, so the session is not closed twice.
        sessionId?.let { post("local/sessions/$it/closeSession", JSONObject().put("label", "ERROR_OK").put("code", 0)) }
    }

    /**
     * Reading the input stream sends the request. An error status throws there instead of
     * returning JSON.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /**
     * Starts a session (with its video aimed at the player's port if [video]: without frames the player ends after
     * 4 s) and the player, as TV's LoadingScreen does.
     */
    private fun play(video: Boolean = true, maxPlayTime: Int = 10): PlayerActivity {
        // Ends the previous player and session, so one test can run several sessions in a row.
        stop()
        val session = post("local/sessions/new", JSONObject().put("gid", 1))
        sessionId = session.getString("sessionId")
        // Binding port 0 and closing again gives a free port number, used as the player's local
        // video port. The audio port is found the same way.
        val localVideoPort = DatagramSocket(0).use { it.localPort }
        val localAudioPort = DatagramSocket(0).use { it.localPort }
        if (video) {
            // Only with video is the session told to send its video to loopback on localVideoPort.
            post("local/sessions/${session.getString("sessionId")}/sendGameLaunch",
                JSONObject().put("clientIp", "127.0.0.1").put("externVideoPort", localVideoPort))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).apply {
            putExtra("BASE_URL", server.baseUrl() + "cdn/")
            putExtra("USER", "user-1")
            // These ports go in as the strings the session JSON holds, while the video and audio
            // ports below go in as ints.
            putExtra("GAMEPAD_PORT", session.getString("gamepad_port"))
            putExtra("SERVER_IP", session.getString("agent_ip_pub"))
            putExtra("STATISTICSPORT", session.getString("statistics_port"))
            putExtra("CLOCKPORT", session.getString("clock_port"))
            putExtra("SESSIONID", session.getString("sessionId"))
            putExtra("gid", "1")
            putExtra("WIDTH", 1280)
            putExtra("HEIGHT", 720)
            putExtra("MAXPLAYTIME", maxPlayTime)
            // The cast to Int? selects the Serializable overload of putExtra.
            putExtra("LOCALVIDEOPORT", localVideoPort as Int?)
            putExtra("VIDEOPORT", session.getString("video_port").toInt())
            putExtra("LOCALAUDIOPORT", localAudioPort as Int?)
            putExtra("AUDIOPORT", session.getString("audio_port").toInt())
        }
        player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        return player!!.get()
    }

    /** Runs the main looper and waits (real time) until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 30 s, and the timeout message lists the last five commands since the test
        // began.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the agent got ${commands().takeLast(5)}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * Like controlTypes(), this only returns what arrived after the baselines.
     */
    private fun commands() = server.deviceCommands().drop(commandsBefore)

    private fun awaitCommand(command: String) = waitFor(command) { command in commands() }

    private fun controlTypes() = server.controlMessages().drop(messagesBefore).map { JSONObject(it) }

    /**
     * requireViewById throws if the id is not in the current layout.
     */
    private fun PlayerActivity.touch(id: Int, action: Int, x: Float = 1f, y: Float = 1f) {
        val now = SystemClock.uptimeMillis()
        requireViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun PlayerActivity.click(id: Int) = requireViewById<View>(id).performClick()

    private fun assertEnded(activity: PlayerActivity, code: ErrorCodes) {
        // A finished session returns RESULT_OK with its ErrorCodes value as ERROR_CODE.
        waitFor("the end with $code") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(code, shadowOf(activity).resultIntent.getSerializableExtra("ERROR_CODE"))
    }

    @Test
    fun streamReachesTheDecoderAndStatsReachTheControlChannel() {
        play()
        // At least three buffers must be decoded. Then a type 7 message with framesRcvd above zero
        // shows the statistics counted them.
        waitFor("decoded frames") { decoded.get() >= 3 }
        waitFor("receiver stats with frames") {
            controlTypes().any { it.getInt("OnDemandType") == 7 && it.getInt("framesRcvd") > 0 }
        }
    }

    @Test
    fun externalGamepadButtonsReachTheAgent() {
        val inputManager = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(InputManager::class.java)
        // Id 7 ties the key event below to this device. Its descriptor "pad-7" is what the removal
        // message carries as deviceID.
        val pad = InputDevice.Builder().setId(7).setName("pad").setDescriptor("pad-7").setExternal(true)
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).build()
        shadowOf(inputManager).addInputDevice(pad)
        val activity = play()
        // The all-zero command is awaited first, so the press is only sent once the pad has
        // reported.
        awaitCommand("g_0_0_0_0_0_0_0_0")
        val press = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD)
        shadowOf(press).setDevice(pad)
        activity.dispatchKeyEvent(press)
        // Button A gives 4096 in the buttons field, the same as on the virtual pad.
        awaitCommand("g_0_4096_0_0_0_0_0_0")
        // unplugged: the removal comes when the device can no longer be looked up
        val listener = GamepadInputDeviceListener(inputManager, activity)   // as the player builds it
        // The device is dropped from the InputManager before the callback, so looking up id 7
        // fails, as after a real unplug.
        shadowOf(inputManager).removeInputDevice(7)
        listener.onInputDeviceRemoved(7)
        waitFor("the removal") { controlTypes().any { it.getInt("OnDemandType") == 11 && it.getString("deviceID") == "pad-7" } }
    }

    @Test
    fun virtualGamepadKeyboardAndMouseSendTheirCommands() {
        val activity = play()
        awaitCommand("g_0_0_0_0_0_0_0_0")
        // virtual gamepad: D-pad up
        activity.touch(R.id.favg_bt_up, MotionEvent.ACTION_DOWN)
        // D-pad up gives 1 in the buttons field.
        awaitCommand("g_0_1_0_0_0_0_0_0")
        // soft keyboard: "q" (key, then its text), then "$"
        activity.click(R.id.player_bt_toggle_keyboard)
        activity.touch(R.id.abc_container_bt_q, MotionEvent.ACTION_DOWN)
        // A down on q sends k_d_113_0 and then its text k_t_q. The up sends k_u_113.
        awaitCommand("k_t_q")
        activity.touch(R.id.abc_container_bt_q, MotionEvent.ACTION_UP)
        awaitCommand("k_u_113")
        activity.touch(R.id.num_one_container_bt_money, MotionEvent.ACTION_DOWN)
        awaitCommand("k_t_$")
        // Here are the key commands in order: q's down, text and up, then $'s down with 36 and its
        // text. $ has no up, because it was never released.
        assertEquals(listOf("k_d_113_0", "k_t_q", "k_u_113", "k_d_36_0", "k_t_$"),
            commands().filter { it.startsWith("k_") })
        // second symbol layout: "<", "}" and F5
        activity.touch(R.id.num_two_container_bt_lesser, MotionEvent.ACTION_DOWN)
        awaitCommand("k_t_<")
        activity.touch(R.id.num_two_container_bt_close_magic, MotionEvent.ACTION_DOWN)
        awaitCommand("k_t_}")
        activity.touch(R.id.num_two_container_bt_f5, MotionEvent.ACTION_DOWN)
        // F5 sends only a key down with 1073741886 and no text.
        awaitCommand("k_d_1073741886_0")
        // virtual mouse: a drag on the surface, then the left button
        activity.click(R.id.player_bt_toggle_mouse)
        // Idles the looper so the mouse view is in place before it is touched.
        shadowOf(Looper.getMainLooper()).idle()
        activity.touch(R.id.favm_vw_surface, MotionEvent.ACTION_DOWN, 10f, 10f)
        activity.touch(R.id.favm_vw_surface, MotionEvent.ACTION_MOVE, 20f, 20f)
        // Any m_m_ command will do, since the deltas are not checked.
        waitFor("a mouse move") { commands().any { it.startsWith("m_m_") } }
        activity.touch(R.id.favm_bt_left, MotionEvent.ACTION_DOWN)
        // m_d_1 follows a down on the left button.
        awaitCommand("m_d_1")
    }

    @Test
    fun aKeyClickedOnTvIsPressedOnceThenReleased() {
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().packageManager)
            .setSystemFeature("android.software.leanback", true)
        val activity = play()
        val pressed = mutableListOf<Boolean>()
        // Every IAbyaKeyboard call is passed to the activity except onSoftKeyboardPressed, which
        // records isPressed. The list is synchronized because the callback and the test both use
        // it.
        activity.abyaKeyboard.setKeyboardListener(object : IAbyaKeyboard by activity {
            override fun onSoftKeyboardPressed(isPressed: Boolean, printable: Boolean, keyCode: Int, keyValue: String) {
                synchronized(pressed) { pressed += isPressed }
            }
        })
        // A single click, not a down and an up: it must still give exactly one press and then one
        // release.
        activity.click(R.id.abc_container_bt_q)
        waitFor("the release") { synchronized(pressed) { false in pressed } }
        assertEquals(listOf(true, false), pressed)
    }

    /** Plain channels against a local server that closes at once, and against a closed port. */
    @Test
    fun controlChannelsCloseWithTheServerAndReportAFailedConnect() {
        // A listening socket on a free port, for the V2 channel to connect to.
        ServerSocket(0).use { server ->
            ControlChannelV2(server.localPort, "127.0.0.1").startClient()
            server.accept().use {
                // The server closes its output, then expects end of stream within 5000 ms.
                it.shutdownOutput()
                it.soTimeout = 5000
                assertEquals(-1, it.getInputStream().read())   // the client closed its side too
            }
        }
        // Two handshake errors are expected, one from each channel class.
        val failed = CountDownLatch(2)
        val listener = object : ControlChannelListener {
            override fun messageReceived(message: String) {}
            override fun onTimeOutError() {}
            override fun onHandshakeError() = failed.countDown()
        }
        // Bound and then closed, so nothing listens on this port and both connects fail.
        val closedPort = ServerSocket(0).use { it.localPort }
        ControlChannelV2(closedPort, "127.0.0.1").apply { setMessageReceiver(listener) }.startClient()
        // ControlChannel takes the port as a string and reports the failed connect when it sends
        // stats.
        ControlChannel(closedPort.toString(), "127.0.0.1").apply { setMessageReceiver(listener) }.statsSendStatus("{}")
        assertTrue(failed.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun sessionsEndWithTheirErrorCodes() {
        // Counts type 3 messages since the test began. Each play() adds one, so the expected count
        // equals the number of players started.
        fun connected(players: Int) = waitFor("the control channel") {
            controlTypes().count { it.getInt("OnDemandType") == 3 } == players
        }
        var activity = play()
        connected(1)
        server.sendRemoteExit()
        assertEnded(activity, ErrorCodes.ERROR_OK)

        activity = play()
        connected(2)
        // The exit button ends with ERROR_QUIT and sends a type 9 message to the agent.
        activity.click(R.id.player_bt_toggle_exit)
        assertEnded(activity, ErrorCodes.ERROR_QUIT)
        waitFor("the exit sent to the agent") { controlTypes().any { it.getInt("OnDemandType") == 9 } }

        activity = play()
        connected(3)
        post("local/sessions/$sessionId/closeSession", JSONObject().put("label", "ERROR_OK").put("code", 0))
        // Cleared so stop() does not close this session a second time.
        sessionId = null
        assertEnded(activity, ErrorCodes.ERROR_CHECK_REMOTE)   // the agent closed the control channel

        // maxPlayTime is 1, and a minute of main-looper time later passes that limit.
        activity = play(maxPlayTime = 1)
        val frames = decoded.get()
        waitFor("frames") { decoded.get() > frames }   // so that no video timeout comes first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEnded(activity, ErrorCodes.ERROR_MAX_PLAY_TIME)

        // Without sendGameLaunch no frames arrive, so the video timeout ends the session.
        activity = play(video = false)   // no frames
        assertEnded(activity, ErrorCodes.ERROR_VIDEO_TIMEOUT)
    }
}
