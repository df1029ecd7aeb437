/*
 * Collects input from physical gamepads, on-screen virtual controls, a soft keyboard and pointer
 * events, keeps it as per-device state, and streams it through the bridge as text commands whose
 * fields are separated by underscores. Input callbacks only write state: button and axis maps
 * keyed by device descriptor, plus volatile strings for the mouse position, the click and the
 * keyboard command. A fixed-rate timer started by start() reads that state every 16 ms and builds
 * one command per source. It sends a command only when it differs from the last one sent for that
 * source. A four-slot table maps descriptors to the gamepad number written into each gamepad
 * command, and stop() cancels the timer.
 */
package com.zenrarix.player.send

import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import app.util.DebugLog
import app.util.GamepadDetector
import util.Vector2
import com.zenrarix.android.AppPreferences
import com.zenrarix.player.common.AbyaBridge
import com.zenrarix.player.common.Constants
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * bridge carries every outgoing command. listener is called back when gamepad buttons in pointer
 * mode ask to show the keyboard or hide the menu.
 */
class GamepadSender(
    val bridge: AbyaBridge,
    val listener: IGamepadSender
) {
    /**
     * A new timer is created on each start(). Its own thread runs loop, separate from whichever
     * thread calls the handle and on methods.
     */
    private var timer: Timer? = null

    /**
     * Assigned in start(). As a lateinit it is only valid after start() has run.
     */
    private lateinit var loop: TimerTask

    /**
     * Pointer position that the loop accumulates from the stick deltas while an external gamepad
     * is attached. It is clamped to the client size on every tick.
     */
    private var current_x: Float = 0F

    private var current_y: Float = 0F

    @Volatile
    private var mouseDeltaX: Float = 0F

    @Volatile
    private var mouseDeltaY: Float = 0F

    /**
     * Sequence number for every command passed to send(), shared by gamepad, keyboard and mouse
     * traffic. It goes up once per attempt, including an attempt that throws.
     */
    private var seqNumberKeyMouse = 0

    /**
     * Descriptor used for the on-screen controls. It serves both as a map key and as the marker
     * that initVirtual() places in slot 0.
     */
    val VIRTUAL_GAMEPAD = "virtualgamepad"

    /**
     * Button state per (descriptor, button): 1 while held, 0 once released. A missing entry counts
     * as 0 when the mask is built.
     */
    private val keysPressed = hashMapOf<Pair<String, KeyPressed>, Int>()
    /**
     * Analog state per (descriptor, axis). Triggers hold 0..255 and sticks hold values in the
     * signed 16-bit range; an absent entry counts as 0 when the command is built.
     */
    private val triggersAndSticksPressed = hashMapOf<Pair<String, TriggerOrStick>, Short>()
    /**
     * Last gamepad command actually sent for each descriptor. The loop compares against it so that
     * an unchanged state is not resent.
     */
    private val previousCommands = hashMapOf<String, String>()

    /**
     * Four player slots, with null marking a free slot. The index of a descriptor here is the id
     * written into its gamepad command.
     */
    private val gamepadsConnected = arrayOfNulls<String?>(4)

    /**
     * The ordinals are the button numbers put into click commands: BUTTON_LEFT is 1, BUTTON_MIDDLE
     * 2 and BUTTON_RIGHT 3.
     */
    enum class mouseButton {
        BUTTON,
        BUTTON_LEFT,
        BUTTON_MIDDLE,
        BUTTON_RIGHT
    }

    /**
     * The order matters because getGamepadXinputMapping shifts each held button by its ordinal. Up
     * is bit 0 and y is bit 15, while empty1 and empty2 hold bits 10 and 11, which nothing sets.
     * The result has the same bit positions as the XInput button mask.
     */
    enum class KeyPressed {
        up,
        down,
        left,
        right,
        start,
        select,
        lth,
        rth,
        lsh,
        rsh,
        empty1,
        empty2,
        a,
        b,
        x,
        y
    }

    /**
     * Keys for the analog entries in triggersAndSticksPressed. Unlike KeyPressed, their ordinals
     * are never used.
     */
    enum class TriggerOrStick {
        sThumbLX,
        sThumbLY,
        sThumbRX,
        sThumbRY,
        bLeftTrigger,
        bRightTrigger

    }

    /**
     * Last key-down or key-up command that the loop sent for the soft keyboard. Its boolean is
     * always stored as false.
     */
    @Volatile
    private var previousSoftKeyCommand = Pair("", false)

    /**
     * Pending soft-keyboard command: the key string, plus true when a text command from
     * softKeyWordCommand must follow it.
     */
    @Volatile
    private var softKeyCommand = Pair("", false)

    /**
     * Text command sent right after a printable key-down. The loop clears it once sent.
     */
    @Volatile
    private var softKeyWordCommand = ""

    /**
     * Last click command the loop sent. A new click goes out only when clickCommand differs from
     * it.
     */
    @Volatile
    private var previousClickCommand = ""

    @Volatile
    private var clickCommand = ""

    /**
     * Last pointer command sent. mousePosition is sent only when it differs, so a pointer that is
     * not moving produces no traffic.
     */
    @Volatile
    private var previousMousePosition = ""

    @Volatile
    private var mousePosition = ""

    /**
     * Loop period in milliseconds, used as both the initial delay and the fixed rate, which gives
     * about 60 ticks a second.
     */
    private val INTERVAL = 16L

    private var speed = 1.0F

    /**
     * Must run before any state is sent. Each call builds a new task and a new timer.
     */
    fun start() {

        loop = object : TimerTask() {
            override fun run() {
                // Any exception in a tick is caught here, so the timer keeps running; the
                // remaining sends of that tick are skipped.
                try {
                    //Check gamepads connected to the device
                    val gamepads = GamepadDetector.getExternalGamepads()

                    // External pads take precedence: the virtual gamepad's state is read and sent
                    // only when no external gamepad is detected.
                    if (gamepads.size > 0) {
                        gamepads.forEach { device ->
                            val descriptor = device.descriptor
                            // Building the command calls getDeviceId, which may claim or reuse a
                            // player slot for this descriptor.
                            val command = getGamepadXinputMapping(descriptor)
                            // Change check per device: an unchanged packed state is not resent,
                            // and sendGamepad records each new one.
                            if (command != previousCommands[descriptor]) {
                                DebugLog.info(
                                    "GamepadSender",
                                    "descriptor $descriptor command $command ${previousCommands[descriptor]}"
                                )
                                sendGamepad(descriptor, command)
                            }
                        }
                    } else {
                        val command = getGamepadXinputMapping(VIRTUAL_GAMEPAD)
                        if (command != this@GamepadSender.previousCommands[VIRTUAL_GAMEPAD]) {
                            sendGamepad(VIRTUAL_GAMEPAD, command)
                        }
                    }

                    // Only a non-empty key command is considered, and only when it differs from
                    // the last one sent. Holding the same key therefore sends a single key-down.
                    if (!softKeyCommand.first.isNullOrEmpty() || !softKeyCommand.first.isNullOrBlank()) {
                        if (softKeyCommand.first != previousSoftKeyCommand.first) {
                            sendKeyboard(softKeyCommand.first)

                            // A printable key sends the key-down first and then the text command.
                            // The word is cleared afterwards so it is not sent again.
                            if (softKeyCommand.second) {
                                previousSoftKeyCommand = Pair(softKeyCommand.first, false)
                                DebugLog.info(
                                    "GamepadSender",
                                    "before send $softKeyCommand $softKeyWordCommand"
                                )
                                sendKeyboard(softKeyWordCommand)
                                DebugLog.info(
                                    "GamepadSender",
                                    "after send $softKeyCommand $softKeyWordCommand"
                                )

                                softKeyWordCommand = ""
                            }
                            previousSoftKeyCommand = Pair(softKeyCommand.first, false)
                        }
                    }

                    // With a physical pad the stick drives the pointer, and its deltas are added
                    // on every tick, so a held stick keeps it moving. Example: a delta of 5 per
                    // tick moves about 300 pixels per second at 16 ms.
                    if (GamepadDetector.hasExternalGamepad()) {
                        current_x = (current_x + mouseDeltaX)
                        current_y = (current_y + mouseDeltaY)

                        // Falls back to 1280x720 when preferences are unavailable. The position is
                        // then clamped to 0..width and 0..height inclusive.
                        val clientWidth = AppPreferences.getInstance()?.clientWidth ?: 1280
                        val clientHeight = AppPreferences.getInstance()?.clientHeight ?: 720

                        if (current_x > clientWidth) {
                            current_x = clientWidth.toFloat()
                        } else if (current_x < 0) {
                            current_x = 0F
                        }

                        if (current_y > clientHeight) {
                            current_y = clientHeight.toFloat()
                        } else if (current_y < 0) {
                            current_y = 0F
                        }

                        buildMousePosition(current_x, current_y, mouseDeltaX, mouseDeltaY)
                    }

                    // Covers both sources of mousePosition: the stick path above and
                    // handleMousePosition(x, y, ...) for touch input.
                    if (mousePosition != previousMousePosition) {

                        DebugLog.info(
                            "GamepadSender",
                            "send mposition $previousMousePosition $mousePosition"
                        )

                        sendMousePosition(mousePosition)
                    }

                    // As with the key command, a click is sent once per change, so a press
                    // followed by a release produces two sends.
                    if (!clickCommand.isNullOrEmpty() || !clickCommand.isNullOrBlank()) {
                        if (clickCommand != previousClickCommand) {

                            DebugLog.info(
                                "GamepadSender",
                                "send mclick $previousClickCommand $clickCommand"
                            )

                            sendMouseClick(clickCommand)
                        }
                    }

                } catch (ex: Exception) {
                }
            }
        }
        // Named timer thread. scheduleAtFixedRate runs loop first after INTERVAL and then every
        // INTERVAL ms.
        timer = Timer("EXAMPLE-GamepadSender")
        timer?.scheduleAtFixedRate(loop, INTERVAL, INTERVAL)
    }

    /**
     * Cancels the timer and drops any queued tasks. The timer field keeps its value, and sending
     * resumes only after start() is called again.
     */
    fun stop() {
        timer?.apply {
            cancel()
            purge()
        }
    }

    /**
     * Single exit point for all commands. A failing bridge call is logged and dropped, and the
     * caller carries on.
     */
    private fun send(command: String) {
        try {
            bridge.sendDeviceCommand(command, Constants.getTimeOfTheDay(), seqNumberKeyMouse++)
        } catch (ex: Exception) {
            DebugLog.e("GamepadSender", "send", ex)
        }
    }

    /**
     * The command is recorded under its descriptor once send() returns. That happens even if the
     * bridge call threw, because send() catches the exception.
     */
    private fun sendGamepad(descriptor: String, command: String) {
        send(command)
        DebugLog.info("GamepadSender", "sendGamepad sent $command")

        this.previousCommands[descriptor] = command
    }

    /**
     * No per-command history is kept here. The loop avoids repeats through previousSoftKeyCommand.
     */
    private fun sendKeyboard(command: String) {
        send(command)

        DebugLog.info("GamepadSender", "sendKeyboard sent $command")
    }

    /**
     * All four values are truncated toward zero. Example: x 640.7, y 360.2 and deltas 5.0 and -2.5
     * give m_m_640_360_5_-2.
     */
    private fun buildMousePosition(x: Float, y: Float, deltaX: Float, deltaY: Float) {
        mousePosition = "m_m_${x.toInt()}_${y.toInt()}_${deltaX.toInt()}_${deltaY.toInt()}"
    }

    private fun sendMousePosition(mousePosition: String) {
        send(mousePosition)

        DebugLog.info(
            "GamepadSender",
            "sendMousePosition sent $previousMousePosition $mousePosition"
        )
        this.previousMousePosition = mousePosition
    }

    private fun sendMouseClick(click: String) {
        send(clickCommand)
        DebugLog.info("GamepadSender", "sendMouseClick sent $previousClickCommand $click")
        // Recording the click stops the loop from sending it again until clickCommand changes.
        this.previousClickCommand = click
    }

    /**
     * Touch path, used only when no external gamepad exists; otherwise the loop builds the
     * position from the stick deltas.
     */
    fun handleMousePosition(x: Float, y: Float, deltaX: Float, deltaY: Float) {
        if (!GamepadDetector.hasExternalGamepad()) {
            buildMousePosition(x, y, deltaX, deltaY)
        }
    }

    /**
     * Produces m_d_1 on press and m_u_1 on release. The loop sends it on its next tick.
     */
    fun handleLeftClick(isDown: Boolean) {
        clickCommand = "${if (isDown) "m_d_" else "m_u_"}${mouseButton.BUTTON_LEFT.ordinal}"
    }

    /**
     * Same as handleLeftClick but with button 3: m_d_3 or m_u_3.
     */
    fun handleRightClick(isDown: Boolean) {
        clickCommand = "${if (isDown) "m_d_" else "m_u_"}${mouseButton.BUTTON_RIGHT.ordinal}"
    }

    /**
     * Pointer-mode mapping of gamepad buttons. A gives a right-button click command and X a
     * left-button one, while Y asks the listener to show the keyboard and B asks it to hide the
     * menu. The listener calls for Y and B happen for any event action. Every key code returns
     * true, unmapped ones included.
     */
    fun handleMouseClick(keyCode: Int, event: KeyEvent): Boolean {
        DebugLog.info("GamepadSender", "handleMouseClick $keyCode ${KeyEvent.keyCodeToString(keyCode)}")
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> {
                DebugLog.info("GamepadSender", "handleMouseClick KEYCODE_BUTTON_A")
                // Any action other than ACTION_DOWN counts as a release.
                clickCommand = "m_${if (event.action == KeyEvent.ACTION_DOWN) "d_" else "u_"}${mouseButton.BUTTON_RIGHT.ordinal}"
                return true
            }

            KeyEvent.KEYCODE_BUTTON_X -> {
                DebugLog.info("GamepadSender", "handleMouseClick KEYCODE_BUTTON_X")
                clickCommand = "m_${if (event.action == KeyEvent.ACTION_DOWN) "d_" else "u_"}${mouseButton.BUTTON_LEFT.ordinal}"
                return true
            }

            KeyEvent.KEYCODE_BUTTON_Y -> {
                DebugLog.info("GamepadSender", "handleMouseClick KEYCODE_Y")
                listener.showKeyBoard()
                return true
            }

            KeyEvent.KEYCODE_BUTTON_B -> {
                DebugLog.info("GamepadSender", "handleMouseClick KEYCODE_Y")
                listener.hideMenuFromGamepad()
                return true
            }

            else -> {}
        }
        return true
    }

    /**
     * Converts the current stick X and Y into per-tick pointer steps. Values under 0.1 become 0
     * and larger ones are multiplied by 10, so 0.45 gives 4.5 pixels per tick. Nothing changes
     * when the event has no device.
     */
    fun handleMousePosition(event: MotionEvent, historyPos: Int): Boolean {
        event.device?.also { device ->
            mouseDeltaX = getCenteredAxis(event, device, MotionEvent.AXIS_X, historyPos)
            mouseDeltaY = getCenteredAxis(event, device, MotionEvent.AXIS_Y, historyPos)

            mouseDeltaX = if (abs(mouseDeltaX) < DEFAULT_DEADZONE) 0F else (mouseDeltaX * 10F)
            mouseDeltaY = if (abs(mouseDeltaY) < DEFAULT_DEADZONE) 0F else (mouseDeltaY * 10F)
        }
        return true
    }

    /**
     * Turns a polar input (degrees, and a magnitude where 100 gives full deflection) into stick
     * values. Example: angle 0 and magnitude 50 give x = 32767*50/100 = 16383 and y = 0. Angle 90
     * and magnitude 100 give x 0 and y 32767, a positive y, unlike the physical path, which
     * negates Y.
     */
    private fun handleThumbler(angle: Int, magnitude: Int): Pair<Short, Short>{

        val angleToRad = toRads(angle)
        val cosResult = cos(angleToRad) * magnitude.toDouble()
        val x = (Short.MAX_VALUE * cosResult / 100).toInt()
        val sinResult = magnitude.toDouble() * sin(angleToRad)
        val y = (Short.MAX_VALUE * sinResult / 100).toInt()

        return Pair(x.toShort(), y.toShort())
    }

    /**
     * Writes straight into the virtual gamepad's state. The loop sends it only when no external
     * pad is present.
     */
    fun handleLeftThumbler(angle: Int, magnitude: Int) {
        val (x, y) = handleThumbler(angle, magnitude)
        triggersAndSticksPressed[Pair(VIRTUAL_GAMEPAD, TriggerOrStick.sThumbLX)] = x
        triggersAndSticksPressed[Pair(VIRTUAL_GAMEPAD, TriggerOrStick.sThumbLY)] = y
    }

    fun handleRightThumbler(angle: Int, magnitude: Int){
        val (x, y) = handleThumbler(angle, magnitude)
        triggersAndSticksPressed[Pair(VIRTUAL_GAMEPAD, TriggerOrStick.sThumbRX)] = x
        triggersAndSticksPressed[Pair(VIRTUAL_GAMEPAD, TriggerOrStick.sThumbRY)] = y
    }

    /**
     * Degrees to radians: for example, 180 gives PI.
     */
    private fun toRads(angle: Int): Double {
        return angle * Math.PI / 180
    }

    /**
     * Handles only events whose source includes the gamepad bits and only the first event of a
     * press, so auto-repeats return false. It also needs a device with a descriptor. The result
     * tells whether defaultOnKey recognised the key.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (event.source and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD) {
            if (event.repeatCount == 0) {
                event.device?.run {
                    descriptor?.apply {
                        return defaultOnKey(this, keyCode)
                    }
                }
            }
        }

        return false
    }

    /**
     * Mirror of onKeyDown that stores 0, so the button's bit is cleared in the next packed state.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.source and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD) {
            if (event.repeatCount == 0) {
                event.device?.run {
                    descriptor?.apply {
                        return defaultOnKey(this, keyCode, 0)
                    }
                }
            }
        }
        return false
    }

    /**
     * Stores value for the mapped button: 1 on press, 0 on release. L2 and R2 are stored as
     * trigger values of 255 or 0 rather than as bits. MENU acts as SELECT, BACK and MODE are
     * consumed without changing any state, and unlisted key codes return false.
     */
    private fun defaultOnKey(descriptor: String, keyCode: Int, value: Int = 1): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> {
                keysPressed[Pair(descriptor, KeyPressed.a)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_Y -> {
                keysPressed[Pair(descriptor, KeyPressed.y)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_THUMBL -> {
                keysPressed[Pair(descriptor, KeyPressed.lth)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_THUMBR -> {
                keysPressed[Pair(descriptor, KeyPressed.rth)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_SELECT -> {
                keysPressed[Pair(descriptor, KeyPressed.select)] = value
                return true
            }

            KeyEvent.KEYCODE_MENU -> {
                keysPressed[Pair(descriptor, KeyPressed.select)] = value
                return true
            }

            KeyEvent.KEYCODE_BACK -> {
                return true
            }

            KeyEvent.KEYCODE_BUTTON_START -> {
                keysPressed[Pair(descriptor, KeyPressed.start)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_B -> {
                keysPressed[Pair(descriptor, KeyPressed.b)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_L1 -> {
                keysPressed[Pair(descriptor, KeyPressed.lsh)] = value
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                keysPressed[Pair(descriptor, KeyPressed.rsh)] = value
                return true
            }

            KeyEvent.KEYCODE_BUTTON_L2 -> {
                triggersAndSticksPressed[Pair(
                    descriptor,
                    TriggerOrStick.bLeftTrigger
                )] = (value * 255).toShort()
                return true
            }

            KeyEvent.KEYCODE_BUTTON_R2 -> {
                triggersAndSticksPressed[Pair(
                    descriptor,
                    TriggerOrStick.bRightTrigger
                )] = (value * 255).toShort()
                return true
            }

            KeyEvent.KEYCODE_BUTTON_X -> {
                keysPressed[Pair(descriptor, KeyPressed.x)] = value
                return true
            }
            KeyEvent.KEYCODE_BUTTON_MODE -> {
                return true
            }
        }

        return false
    }

    /**
     * Reads every axis of interest from one motion event and overwrites that device's stick,
     * trigger and D-pad state. A historyPos of -1 reads the current sample.
     */
    private fun defaultProcessJoystickInput(event: MotionEvent, historyPos: Int): Boolean {
        val device = event.device

        device?.apply {
            val descriptor = device.descriptor
            // Get the left stick.
            val x = getCenteredAxis(event, device, MotionEvent.AXIS_X, historyPos)
            val y = getCenteredAxis(event, device, MotionEvent.AXIS_Y, historyPos)

            // Get the Right stick.
            val rx = getCenteredAxis(event, device, MotionEvent.AXIS_Z, historyPos)
            val ry = getCenteredAxis(event, device, MotionEvent.AXIS_RZ, historyPos)

            // Get the D-pad.
            val hatX = getCenteredAxis(event, device, MotionEvent.AXIS_HAT_X, historyPos)
            val hatY = getCenteredAxis(event, device, MotionEvent.AXIS_HAT_Y, historyPos)

            // Get the Triggers.
            var ltrig = getCenteredAxis(event, device, MotionEvent.AXIS_LTRIGGER, historyPos)
            var rtrig = getCenteredAxis(event, device, MotionEvent.AXIS_RTRIGGER, historyPos)

            val brake = getCenteredAxis(event, device, MotionEvent.AXIS_BRAKE, historyPos)
            val gas = getCenteredAxis(event, device, MotionEvent.AXIS_GAS, historyPos)

            // Some controllers report their triggers on GAS and BRAKE instead. Those values are
            // used only when the trigger axis itself reads 0.
            if (rtrig == 0F && gas != 0F) {
                rtrig = gas
            }

            if (ltrig == 0F && brake != 0F) {
                ltrig = brake
            }

            //Left Trigger
            triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.bLeftTrigger)] =
                (ltrig * 255).toInt().toShort()
            //Right Trigger
            triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.bRightTrigger)] =
                (rtrig * 255).toInt().toShort()

            // Left Stick
            triggersAndSticksPressed[Pair(
                descriptor,
                TriggerOrStick.sThumbLX
            )] = (x * Short.MAX_VALUE).toInt().toShort()
            // Android Y axes grow downward, so both stick Y values are negated. Example: pushing
            // up, with y at -0.5, stores 16383.
            triggersAndSticksPressed[Pair(
                descriptor,
                TriggerOrStick.sThumbLY
            )] = (y * Short.MAX_VALUE * -1).toInt().toShort()

            //Right Stick
            triggersAndSticksPressed[Pair(
                descriptor,
                TriggerOrStick.sThumbRX
            )] = (rx * Short.MAX_VALUE).toInt().toShort()
            triggersAndSticksPressed[Pair(
                descriptor,
                TriggerOrStick.sThumbRY
            )] = (ry * Short.MAX_VALUE * -1).toInt().toShort()

            // D-Pad Left
            if (hatX == -1.0f) {
                // An exact -1 or 1 sets one side and clears the opposite one. Any other value,
                // including the 0 that getCenteredAxis returns inside the flat region, clears
                // both.
                keysPressed[Pair(descriptor, KeyPressed.left)] = 1
                keysPressed[Pair(descriptor, KeyPressed.right)] = 0
                // D-Pad Right
            } else if (hatX == 1.0f) {
                keysPressed[Pair(descriptor, KeyPressed.right)] = 1
                keysPressed[Pair(descriptor, KeyPressed.left)] = 0
            } else {
                keysPressed[Pair(descriptor, KeyPressed.right)] = 0
                keysPressed[Pair(descriptor, KeyPressed.left)] = 0
            }

            // D-Pad Up
            if (hatY == -1.0f) {
                // A hatY of -1 is up and 1 is down, following Android's downward Y.
                keysPressed[Pair(descriptor, KeyPressed.up)] = 1
                keysPressed[Pair(descriptor, KeyPressed.down)] = 0
                // D-Pad Down
            } else if (hatY == 1.0f) {
                keysPressed[Pair(descriptor, KeyPressed.down)] = 1
                keysPressed[Pair(descriptor, KeyPressed.up)] = 0
            } else {
                keysPressed[Pair(descriptor, KeyPressed.up)] = 0
                keysPressed[Pair(descriptor, KeyPressed.down)] = 0
            }
        }

        return true
    }

    /**
     * Returns the raw axis value, or 0 in two cases: the device lacks that axis for this event's
     * source, or the value lies within the axis' flat region. Example: with flat 0.05, a value of
     * 0.03 gives 0, while -0.2 is returned as it is.
     */
    private fun getCenteredAxis(
        event: MotionEvent, device: InputDevice,
        axis: Int, historyPos: Int
    ): Float {
        val range = device.getMotionRange(axis, event.source)

        // A joystick at rest does not always report an absolute position of
        // (0,0). Use the getFlat() method to determine the range of values
        // bounding the joystick axis center.
        if (range != null) {
            val flat = range.flat
            val value =
                if (historyPos < 0) event.getAxisValue(axis) else event.getHistoricalAxisValue(
                    axis,
                    historyPos
                )

            // Ignore axis values that are within the 'flat' region of the
            // joystick axis center.
            if (Math.abs(value) > flat) {
                return value
            }
        }

        return 0F
    }

    fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // Always reads the current sample, never a historical one.
        return defaultProcessJoystickInput(event, -1)
    }

    /**
     * Only stores commands; the loop sends them. A printable press gives k_d_<code>_0 plus a
     * follow-up text command k_t_<value>. A non-printable press gives k_d_<code>_0 alone, and a
     * release gives k_u_<code>. Example: code 29 with value a yields k_d_29_0 and then k_t_a.
     */
    fun onSoftKeyboardPressed(isPressed: Boolean, printable: Boolean, keyCode: Int, keyValue: String) {
        if (isPressed) {
            DebugLog.info("GamepadSender", "onSoftKeyboardPressed")
            if (printable) {
                softKeyCommand = Pair("k_d_${keyCode}_0", true)
                try {
                    softKeyWordCommand = "k_t_${keyValue}"

                    DebugLog.info(
                        "GamepadSender",
                        "onSoftKeyboardPressed $softKeyCommand $softKeyWordCommand"
                    )
                } catch (ex: Exception) {
                    DebugLog.w("GamepadSender", "onSoftKeyboardPressed", ex)
                }

                DebugLog.info(
                    "GamepadSender",
                    "onSoftKeyboardPressed up text $keyCode $keyValue"
                )
            } else {
                softKeyCommand = Pair("k_d_${keyCode}_0", false)

                DebugLog.info("GamepadSender", "onSoftKeyboardPressed down no text $keyCode")

            }
        } else {
            softKeyCommand = Pair("k_u_$keyCode", false)

            DebugLog.info("GamepadSender", "onSoftKeyboardPressed up no text")
        }
    }

    private var lastX = 0f

    private var lastY = 0f

    /**
     * Stick deflections below this magnitude count as no movement in handleMousePosition.
     */
    private val DEFAULT_DEADZONE = 0.1f
    /**
     * Scratch vectors reused by handleDeadZone, so each of its results is overwritten by the next
     * call.
     */
    private var inputVector = Vector2()
    private var normalizedInputVector = Vector2()
    /**
     * Presses and releases of an on-screen button go through defaultOnKey under the virtual
     * descriptor. Other actions, such as ACTION_MOVE, are ignored, and the method reports false in
     * every case.
     */
    fun handleVirtualKey(motionEvent: MotionEvent?, keyCode: Int): Boolean {
        motionEvent?.also { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> defaultOnKey(VIRTUAL_GAMEPAD, keyCode)
                MotionEvent.ACTION_UP -> defaultOnKey(VIRTUAL_GAMEPAD, keyCode, 0)
            }
        }
        return false
    }

    /**
     * A value of 1 becomes 255 and 0 stays 0, the same scale as physical triggers.
     */
    private fun onVirtualTriggerKey(keyCode: Int, value: Short): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_L2 -> {
                triggersAndSticksPressed[Pair(
                    VIRTUAL_GAMEPAD,
                    TriggerOrStick.bLeftTrigger
                )] = (value * 255).toShort()
                return true
            }

            KeyEvent.KEYCODE_BUTTON_R2 -> {
                triggersAndSticksPressed[Pair(
                    VIRTUAL_GAMEPAD,
                    TriggerOrStick.bRightTrigger
                )] = (value * 255).toShort()
                return true
            }
        }
        return false
    }

    // Virtual D-pad directions: 0 = up, 1 = left, 2 = right, 3 = down
    private fun onVirtualDpadKey(keyCode: Int, value: Int = 1): Boolean {
        // Other codes return false and change nothing. Several directions can be held at once
        // because each has its own entry.
        when (keyCode) {
            0 ->
                keysPressed[Pair(VIRTUAL_GAMEPAD, KeyPressed.up)] = value

            3 ->
                keysPressed[Pair(VIRTUAL_GAMEPAD, KeyPressed.down)] = value

            1 ->
                keysPressed[Pair(VIRTUAL_GAMEPAD, KeyPressed.left)] = value

            2 ->
                keysPressed[Pair(VIRTUAL_GAMEPAD, KeyPressed.right)] = value

            else -> return false
        }

        return true
    }

    /**
     * ACTION_DOWN sets the trigger to full and ACTION_UP releases it. Always returns false.
     */
    fun handleVirtualTriggers(motionEvent: MotionEvent?, keyCode: Int): Boolean {
        motionEvent?.also { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onVirtualTriggerKey(keyCode, 1)
                MotionEvent.ACTION_UP -> onVirtualTriggerKey(keyCode, 0)
            }
        }
        return false
    }

    /**
     * ACTION_DOWN holds the direction and ACTION_UP releases it. Always returns false.
     */
    fun handleVirtualDpad(motionEvent: MotionEvent?, keyCode: Int): Boolean {
        motionEvent?.also { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onVirtualDpadKey(keyCode)
                MotionEvent.ACTION_UP -> onVirtualDpadKey(keyCode, 0)
            }
        }
        return false
    }

    /**
     * A table that still holds the virtual marker in slot 0 is wiped first. The first free slot
     * then takes the first detected descriptor not already present, or null if there is none. When
     * all four slots are taken, the first slot whose descriptor is no longer detected goes to that
     * newcomer instead.
     */
    fun addGamepad() {
        if (gamepadsConnected[0] == VIRTUAL_GAMEPAD) {
            gamepadsConnected.indices.forEach { index ->
                gamepadsConnected[index] = null
            }
        }
        val i = gamepadsConnected.indexOfFirst { it == null }
        // descriptors, dispositivos conectados
        val newGamepads = GamepadDetector.getExternalGamepads().map { it.descriptor }
        val notConnectedGamepads = newGamepads.filter { !gamepadsConnected.contains(it) }
        if (i == -1) {

            // verificar descriptors conectados novamente e confrontar com os novos descobertos
            val removedGamepad = gamepadsConnected.find {
                it !in newGamepads
            }

            removedGamepad?.apply {
                val index = gamepadsConnected.indexOfFirst { gamepad ->
                    gamepad == this
                }

                if (index >= 0) {
                    gamepadsConnected[index] = notConnectedGamepads.firstOrNull()
                }
            }

        } else {
            gamepadsConnected[i] = notConnectedGamepads.firstOrNull()
        }
    }


    /**
     * Same slot search, but it installs the given descriptor and returns its slot. Returns -1 when
     * the table is full and every stored descriptor is still detected.
     */
    fun addGamepad(descriptor: String): Int {
        if (gamepadsConnected[0] == VIRTUAL_GAMEPAD) {
            gamepadsConnected.indices.forEach { index ->
                gamepadsConnected[index] = null
            }
        }
        val i = gamepadsConnected.indexOfFirst { it == null }
        // descriptors, dispositivos conectados
        val newGamepads = GamepadDetector.getExternalGamepads().map { it.descriptor }
        if (i == -1) {

            // verificar descriptors conectados novamente e confrontar com os novos descobertos
            val removedGamepad = gamepadsConnected.find {
                it !in newGamepads
            }

            removedGamepad?.apply {
                val index = gamepadsConnected.indexOfFirst { gamepad ->
                    gamepad == this
                }

                if (index >= 0) {
                    gamepadsConnected[index] = descriptor
                    return index
                }
            }

        } else {
            gamepadsConnected[i] = descriptor
        }

        return i
    }

    /**
     * Frees the descriptor's slot and returns its former index, or -1 when the descriptor was not
     * present.
     */
    fun removeGamepad(descriptor: String): Int {
        val i = gamepadsConnected.indexOf(descriptor)
        if (i > -1) {
            gamepadsConnected[i] = null
        }
        return i
    }

    /**
     * Lookup only: returns the slot index or -1, and never claims a slot.
     */
    fun getGamepadId(descriptor: String?): Int {
        return gamepadsConnected.indexOfFirst {
            it.equals(descriptor)
        }
    }

    /**
     * Counts occupied slots, the virtual marker included.
     */
    fun getGamepadCount(): Int {
        return gamepadsConnected.count { it != null }
    }

    /**
     * Lookup that also assigns. An existing slot is returned; otherwise the first free slot is
     * claimed, or else the slot of a descriptor no longer detected is reused. Returns -1 only when
     * all four slots hold pads that are still detected. Runs on every tick for each device sent,
     * through getGamepadXinputMapping.
     */
    fun getDeviceId(descriptor: String): Int {
        val i = gamepadsConnected.indexOfFirst {
            it.equals(descriptor)
        }

        if (i != -1)
            return i

        val index = gamepadsConnected.indexOfFirst { it == null }

        if (index != -1) {
            gamepadsConnected[index] = descriptor
            return index
        }

        // descriptors, dispositivos conectados
        val newGamepads = GamepadDetector.getExternalGamepads().map { it.descriptor }
        // verificar descriptors conectados novamente e confrontar com os novos descobertos
        val removedGamepad = gamepadsConnected.find {
            it !in newGamepads
        }

        removedGamepad?.apply {
            val index = gamepadsConnected.indexOfFirst { gamepad ->
                gamepad == this
            }

            // The index is always found, because removedGamepad came from this same array.
            gamepadsConnected[index] = descriptor
            return index
        }

        return -1
    }

    /**
     * Leaves slot 0 holding the virtual marker, which both addGamepad variants read as the signal
     * to reset the table.
     */
    fun initVirtual() {
        gamepadsConnected.indices.forEach { index ->
            gamepadsConnected[index] = null
        }
        gamepadsConnected[0] = VIRTUAL_GAMEPAD
    }

    /**
     * Packs one device's state into g_<id>_<buttons>_<LX>_<LY>_<RX>_<RY>_<LT>_<RT>. Example: with
     * up (bit 0) and a (bit 12) held, buttons is 1 + 4096 = 4097. Adding the left stick fully up
     * and R2 pressed, for a pad in slot 0, gives g_0_4097_0_32767_0_0_0_255.
     */
    private fun getGamepadXinputMapping(descriptor: String): String {
        var buttons = 0
        for (i in 0 until 16) {
            // values()[i] relies on KeyPressed having exactly 16 entries in bit order.
            val pressed = keysPressed[Pair(descriptor, KeyPressed.values()[i])]
            if (pressed != null) {
                // A held value of 1 sets bit i; a 0 leaves it clear.
                buttons = buttons or (pressed shl i)
            }
        }
        val leftTrigger = triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.bLeftTrigger)] ?: 0.toShort()
        val rightTrigger = triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.bRightTrigger)] ?: 0.toShort()
        val thumbLX = triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.sThumbLX)] ?: 0.toShort()
        val thumbLY = triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.sThumbLY)] ?: 0.toShort()
        val thumbRX = triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.sThumbRX)] ?: 0.toShort()
        val thumbRY = triggersAndSticksPressed[Pair(descriptor, TriggerOrStick.sThumbRY)] ?: 0.toShort()
        return "g_${getDeviceId(descriptor)}_${buttons}_${thumbLX.toInt()}_${thumbLY.toInt()}_" +
                "${thumbRX.toInt()}_${thumbRY.toInt()}_${leftTrigger.toInt()}_${rightTrigger.toInt()}"
    }

    /**
     * Scales [oldValue] from the range ([oldMin], [oldMax]) to ([newMin], [newMax]).
     *
     * @param oldValue The value to scale.
     * @param oldMin The minimum value of the range the [oldValue] belongs to.
     * @param oldMax The maximum value of the range the [oldValue] belongs to.
     * @param newMin The minimum value of the range the [oldValue] should be scaled to.
     * @param newMax The maximum value of the range the [oldValue] should be scaled to.
     * @return The value scaled to the [newMin..newMax] range.
     */
    private fun convertRange(oldValue: Float, oldMin: Float, oldMax: Float, newMin: Float, newMax: Float): Float {
        // Example: 0.5 mapped from 0..1 to 0..255 gives 127.5. Equal oldMin and oldMax divide by
        // zero, which for floats yields infinity or NaN rather than throwing.
        return (((oldValue - oldMin) * (newMax - newMin)) / (oldMax - oldMin)) + newMin
    }

    /**
     * Computes the result of handling intensity of the input vector's magnitude inside a
     * deadzone circle with radius [deadzoneRadius]. The vector is re-scaled relative to the
     * deadzone and each component is clamped to the range -1..1.
     *
     * @param x The X component of the input vector.
     * @param y The Y component of the input vector.
     * @param deadzoneRadius The radius of the circular deadzone.
     * @return The scaled [Vector2].
     */
    private fun handleDeadZone(x: Float, y: Float, deadzoneRadius: Float): Vector2 {
        inputVector.set(x, y)
        if (inputVector.length <= deadzoneRadius) {
            return Vector2.ZERO
        }
        // The method returns normalizedInputVector itself, so a caller holding an earlier result
        // sees it change on the next call.
        inputVector.copyTo(normalizedInputVector)
        normalizedInputVector.scale((inputVector.length - deadzoneRadius) / (1.0f - deadzoneRadius))
        if(normalizedInputVector.x > 1f){
            normalizedInputVector.x = 1f
        }else if (normalizedInputVector.x < -1f){
            normalizedInputVector.x = -1f
        }
        if(normalizedInputVector.y > 1f){
            normalizedInputVector.y = 1f
        }else if (normalizedInputVector.y < -1f){
            normalizedInputVector.y = -1f
        }
        return normalizedInputVector
    }
}
