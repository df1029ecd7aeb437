/*
 * Runs a full-screen activity that turns the device into a remote gamepad, keyboard and mouse for
 * a server given by intent extras. A background bridge thread connects to the server's gamepad
 * port, and GamepadSender forwards every input callback from the three on-screen fragments through
 * that bridge. In parallel, a ControlChannel on the statistics port carries JSON reports both
 * ways: this side reports status, connection and removal of its slot, and replies drive showing
 * the gamepad, claiming a free slot, closing, or warning that no slot is free. A 4-second watchdog
 * is restarted by each incoming message and ends the session when the server goes quiet.
 */
package com.zenrarix.mobilegamepad

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat

import com.zenrarix.android.R
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.loading.LoadingFragment
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.AbyaBridge
import com.zenrarix.player.common.ErrorCodes
import com.zenrarix.player.common.IAbyaKeyboard
import com.zenrarix.player.common.IAbyaVirtualMouse
import com.zenrarix.player.receive.ReceiverReport
import com.zenrarix.player.send.ControlChannel
import com.zenrarix.player.send.ControlChannelListener
import com.zenrarix.player.send.GamepadSender
import com.zenrarix.player.send.IGamepadSender
import com.zenrarix.player.send.ReceivedObject
import com.zenrarix.virtual.AbyaSoftKeyboardFragment
import com.zenrarix.virtual.AbyaVirtualGamepadFragment
import com.zenrarix.virtual.AbyaVirtualMouseFragment
import com.zenrarix.virtual.IAbyaVirtualGamepad

import com.zenrarix.android.databinding.MobileGamepadBinding
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.GamepadDetector

import org.json.JSONObject

class MobileGamepad: AppCompatActivity(), IGamepadSender, IAbyaVirtualGamepad,
    IAbyaKeyboard, IAbyaVirtualMouse, View.OnClickListener, ControlChannelListener {

    /**
     * Read from the SERVER_IP extra in onCreate; the bridge thread and control channel both
     * dereference it with !!.
     */
    private var serverIp:String? = null
    private lateinit var abyaBridge:AbyaBridge
    /**
     * Runs the blocking bridge start-up off the main thread; interrupted during onDestroy.
     */
    private var bridgeThread: Thread? = null
    private lateinit var abyaVirtualGamepad: AbyaVirtualGamepadFragment
    private lateinit var gamepadSender: GamepadSender
    private lateinit var abyaKeyboard: AbyaSoftKeyboardFragment
    private lateinit var abyaVirtualMouse: AbyaVirtualMouseFragment
    private lateinit var binding: MobileGamepadBinding
    private var mDetector: GestureDetectorCompat? = null
    /**
     * Set only on TV or with an external gamepad, when the mouse panel opens in place of its
     * on-screen controls.
     */
    private var gamepadMouseEnabled = false
    /**
     * Becomes true on the first SENDER_STATS report with gamepadCount > 0, so the gamepad
     * container is revealed once.
     */
    private var gamepadVisible = false
    /**
     * Both ports hold the text of an int extra, for example 5000 becomes "5000"; a missing extra
     * becomes "-1", never null.
     */
    private var statisticsPort:String? = null
    private var gamepadPort:String? = null
    private var highPerfWifiLock: WifiManager.WifiLock? = null
    private var lowLatencyWifiLock: WifiManager.WifiLock? = null
    private var controlChannel:ControlChannel? = null
    /**
     * Watchdog rebuilt by createAndStartTimer; the flag below stops onDestroy from cancelling it
     * twice.
     */
    private var countDownTimer:CountDownTimer? = null
    private var countDownTimerCanceled = false
    /**
     * Slot index in the server's gamepad list, 0 until connectGamepad stores the first empty slot
     * found.
     */
    private var mobileGamepadId:Int = 0
    /**
     * Session id from NetWorkHelper, sent as deviceID in every report and searched for in the
     * server's gamepad list.
     */
    private lateinit var gamepadDescriptor:String
    /**
     * True after a removal report or exitActivity, false again once a slot is claimed; it picks
     * between connecting and closing when a list arrives.
     */
    private var isRemoved = false
    private var gamepadConnectedAlertDialog: AbyaAlertDialogV2? = null
    /**
     * Guards against stacking the "already connected" dialog; cleared only by the dialog's close
     * callback.
     */
    var alreadyGamepadConnectedAlertVisible = false
    private var remoteExit = false

    /**
     * Order matters here. The control channel must be built and gamepadDescriptor set before
     * requestGamepadStatus runs, because that call sends both values and gamepadDescriptor is
     * lateinit. SERVER_IP must be present: serverIp!! throws on the main thread when the control
     * channel is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded in the companion; onDestroy clears it only if it still points here, so a newer
        // instance is not wiped by an older one being destroyed.
        instance = this
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setSustainedPerformanceMode(true)
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // A high-performance Wi-Fi lock is held for the whole session to keep the radio from power
        // saving.
        highPerfWifiLock = wifiManager.createWifiLock(
            WifiManager.WIFI_MODE_FULL_HIGH_PERF,
            ""
        )
        // Not reference counted, so the single release in onDestroy frees the lock however many
        // acquires happened.
        highPerfWifiLock?.setReferenceCounted(false)
        highPerfWifiLock?.acquire()
        // The low-latency mode exists only from Android 10 (Q); below that the field stays null
        // and its release call is skipped by ?.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            lowLatencyWifiLock = wifiManager.createWifiLock(
                WifiManager.WIFI_MODE_FULL_LOW_LATENCY,
                "Moonlight Low Latency Lock"
            )
            lowLatencyWifiLock?.setReferenceCounted(false)
            lowLatencyWifiLock?.acquire()
        }
        binding = MobileGamepadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        serverIp = intent.getStringExtra("SERVER_IP")
        // getIntExtra falls back to -1, so the later !! on these strings cannot fail; gamepadPort
        // is turned back into an Int for the bridge.
        statisticsPort = intent.getIntExtra("STATISTICSPORT",-1).toString()
        gamepadPort = intent.getIntExtra("GAMEPAD_PORT",-1).toString()
        binding.toggleKeyboard.setOnClickListener(this)
        binding.toggleVgpad.setOnClickListener(this)
        binding.toggleLogout.setOnClickListener(this)
        binding.toggleHideMenu.setOnClickListener(this)
        binding.toggleMouse.setOnClickListener(this)
        abyaBridge = AbyaBridge()
        // initAndStartMobileGamepad runs on its own thread so connecting does not block onCreate.
        bridgeThread = Thread(Runnable {
            abyaBridge.initAndStartMobileGamepad(serverIp!!, 0,
                0, 0, 0, 0, 0, gamepadPort!!.toInt()
            )
        })
        controlChannel = ControlChannel(statisticsPort!!, serverIp!!)
        controlChannel?.setMessageReceiver(this)
        bridgeThread?.setName("bridgeMobileGamepadThread")
        bridgeThread!!.start()
        // The sender is given the bridge it writes through and this activity as a listener.
        gamepadSender = GamepadSender(
            abyaBridge,
            this
        )
        gamepadSender.start()
        // The casts throw if the layout lacks these fragments or holds another type under the id;
        // each fragment then reports input back to this activity.
        abyaVirtualGamepad = (supportFragmentManager.findFragmentById(R.id.mga_virtual_gamepad) as AbyaVirtualGamepadFragment)
        abyaVirtualGamepad.attachListener(this)
        abyaKeyboard = supportFragmentManager.findFragmentById(R.id.mga_fc_keyboard) as AbyaSoftKeyboardFragment
        abyaKeyboard.setKeyboardListener(this)
        abyaVirtualMouse = (supportFragmentManager.findFragmentById(R.id.mga_fc_mouse) as AbyaVirtualMouseFragment)
        abyaVirtualMouse.setMouseListener(this)
        // The watchdog starts before any reply, so the server has 4 seconds to send a first
        // message or the session exits.
        createAndStartTimer()
        // Lets the content draw under the system bars, keeps the screen awake, and then hides the
        // bars.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideSystemUI()
        mDetector = GestureDetectorCompat(this, MyGestureListener())
        gamepadDescriptor = NetWorkHelper.getLazyInstance().getSessionId(this)
        requestGamepadStatus()
    }



    /**
     * Ends the activity with ERROR_OK and RESULT_OK; setting isRemoved also stops a late gamepad
     * list from claiming a slot.
     */
    fun exitActivity(){
        isRemoved = true
        val result = Intent()
        result.putExtra("ERROR_CODE", ErrorCodes.ERROR_OK)
        this.setResult(RESULT_OK,result)
        this.finish()
    }


    /**
     * Taps go to the gesture detector first; the returned value is still the default from the
     * superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        mDetector?.onTouchEvent(event)

        return super.onTouchEvent(event)

    }


    inner class MyGestureListener: GestureDetector.SimpleOnGestureListener() {
        override fun onDown(event: MotionEvent): Boolean {
            // don't return false here or else none of the other
            // gestures will work
            return true
        }

        /**
         * System bars hidden without an immersive flag come back on any touch, so each single tap
         * hides them again.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            hideSystemUI()
            return true
        }

    }


    /**
     * Any error code from the bridge ends the session the same way; the value itself is not
     * examined.
     */
    fun handleErrorCodeFromAbyaBridge(errorCode: Int) {
        exitGame()
    }

    /**
     * Opens the keyboard and menu together and hides the gamepad panel.
     */
    override fun showVirtualKeyAndMouse() {
        showKeyBoard()
        showMenu()
        hideGamepad()

    }

    /**
     * Opening the keyboard hides the mouse panel and flips the pressed look of the two toggle
     * buttons.
     */
    override fun showKeyBoard() {
        DebugLog.info("GamepadSender", "showKeyBoard")
        hideMouse()
        binding.keyboardContainer.setVisibility(View.VISIBLE)
        binding.toggleKeyboard.setPressed(true)
        binding.toggleMouse.setPressed(false)

        // The hint is shown only when input comes from a TV remote or an external gamepad instead
        // of touch.
        if(DeviceInfo.isTv() || GamepadDetector.hasExternalGamepad()) {
            abyaKeyboard.showHint()
        }

    }

    /**
     * On a TV the gamepad panel is left alone before the menu closes.
     */
    override fun hideMenuFromGamepad() {
        hideMouse()
        if(!DeviceInfo.isTv()) {
            hideGamepad()
        }
        hideKeyboard()
        hideMenu()
    }

    /**
     * These handlers pass fragment callbacks straight to gamepadSender with their arguments
     * unchanged.
     */
    override fun handleLeftClick(leftClick: Boolean) {
        gamepadSender.handleLeftClick(leftClick)
    }

    override fun handleRightClick(rightClick: Boolean) {
        gamepadSender.handleRightClick(rightClick)
    }

    override fun handleMouseMovement(xPos: Float, yPos: Float, relX: Float, relY: Float) {
        gamepadSender.handleMousePosition(xPos, yPos, relX, relY)
    }

    override fun handleVirtualGamepadTriggers(event: MotionEvent?, id: Int) {
        gamepadSender.handleVirtualTriggers(event, id)
    }

    override fun handleVirtualGamepadDpad(event: MotionEvent?, dpadID: Int) {
        gamepadSender.handleVirtualDpad(event, dpadID)
    }

    override fun handleVirtualGamepadLeftThumbler(angle: Int, strength: Int) {
        gamepadSender.handleLeftThumbler(angle, strength)
    }

    override fun handleVirtualGamepadRightThumbler(angle: Int, strength: Int) {
        gamepadSender.handleRightThumbler(angle, strength)
    }

    override fun handleVirtualGamepadKey(event: MotionEvent?, keyCode: Int) {
        gamepadSender.handleVirtualKey(event, keyCode)
    }

    override fun onSoftKeyboardPressed(isPressed: Boolean, printable: Boolean, keyCode: Int, keyValue: String) {
        gamepadSender.onSoftKeyboardPressed(isPressed, printable, keyCode, keyValue)
    }

    override fun onTimeOutError() {

    }

    /**
     * A failed handshake on the control channel ends the session.
     */
    override fun onHandshakeError() {
        exitGame()
    }


    /**
     * Marks the game as exited for LoadingFragment before finishing, so the loading screen can
     * tell the session ended.
     */
    fun exitGame(){
        LoadingFragment.setGameExited(true)
        remoteExit = true
        exitActivity()
    }

    /**
     * Reports this slot as removed. When not closing, the report goes through statsSendStatus and
     * the activity stays open until a later gamepad list or a second back press closes it.
     */
    private fun removeGamepad(andClose: Boolean = false){
        DebugLog.info(MobileGamepad::class.java.canonicalName, "removeGamepad() $mobileGamepadId $gamepadDescriptor")
        val json = ReceiverReport().toJson(ReceiverReport.OnDemandType.GAMEPAD_REMOVED)
        json.put("gamepadID", mobileGamepadId)
        json.put("deviceID", gamepadDescriptor)
        val channel = controlChannel
        // On leaving, the removal is written before the channel (and its writer) is closed, in
        // order on one worker thread.
        if (andClose) Thread { channel?.sendMessage(json.toString() + "\r\n\r\n"); channel?.stopClient() }.start()
        else channel?.statsSendStatus(json.toString())
        isRemoved = true
    }

    /**
     * True only when the received count is positive and the list holds this device's descriptor; a
     * count of 0 skips the list check.
     */
    private fun checkIfGamepadConnected(receivedObject: ReceivedObject): Boolean {
        if (receivedObject.gamepadCount.toInt() > 0) {
            val gamepadList = receivedObject.gamepadList
            if (gamepadList.contains(gamepadDescriptor)) {
                return true
            }
        }
        return false
    }

    /**
     * Claims the slot: the index is kept so later removal reports name the same gamepadID, and
     * isRemoved is cleared so back press will remove it again.
     */
    private fun connectGamepad(gamepad:Int){
        mobileGamepadId = gamepad
        DebugLog.info(MobileGamepad::class.java.canonicalName, "connectGamepad() $mobileGamepadId $gamepadDescriptor")
        val json = ReceiverReport().toJson(ReceiverReport.OnDemandType.GAMEPAD_CONNECTED)
        json.put("gamepadID", mobileGamepadId)
        json.put("deviceID", gamepadDescriptor)
        controlChannel?.statsSendStatus(json.toString())
        isRemoved = false
    }

    /**
     * Asks the server for the gamepad state, sending the current slot (0 at start-up) and this
     * device's descriptor.
     */
    private fun requestGamepadStatus(){
        DebugLog.info("MobileGamepad", "requestGamepadStatus requestGamepadStatus()")
        val json = ReceiverReport().toJson(ReceiverReport.OnDemandType.GAMEPAD_STATUS)
        json.put("gamepadID", mobileGamepadId)
        json.put("deviceID", gamepadDescriptor)
        controlChannel?.statsSendStatus(json.toString())
    }

    private fun createAndStartTimer(){
        countDownTimer?.cancel()
        // Finishes after 4000 ms; the 1000 ms ticks do nothing. Cancelling the previous timer
        // first means only one watchdog runs at a time.
        countDownTimer = object : CountDownTimer(4000 , 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                exitGame()
            }

        }
        countDownTimer?.start()
    }

    /**
     * removeGamepad sends the removal report, then stops the client. Shutdown
     * exceptions are swallowed so the watchdog is still cancelled afterwards, and the flag keeps
     * it from being cancelled twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The removal is sent before the sender, bridge and thread are stopped.
        removeGamepad(andClose = true)
        try {
            gamepadSender.stop()
            abyaBridge.stop()
            bridgeThread?.interrupt()
        } catch (ex: Exception) {}
        countDownTimer?.let {
            if(!countDownTimerCanceled) {
                it.cancel()
                countDownTimerCanceled = true
            }
        }
        // Released without a check; with reference counting off, this frees each lock no matter
        // how many times it was acquired.
        highPerfWifiLock?.release()
        lowLatencyWifiLock?.release()
        if (instance == this) {
            instance = null
        }
    }

    companion object {
        @JvmStatic
        private var instance:MobileGamepad? = null
    }

    /**
     * The first back press only sends a removal report and keeps the activity open; a press after
     * removal finishes it normally.
     */
    override fun onBackPressed() {
        if(!isRemoved) {
            removeGamepad()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each toggle shows one panel and hides the others; the logout button ends the session.
     */
    override fun onClick(view: View?) {
        if(view == null) return
        when(view.id) {
            R.id.mga_ib_toggle_logout -> {
                exitGame()
            }
            R.id.mga_ib_toggle_mouse -> {
                showMouse()
                hideKeyboard()
                hideGamepad()
            }
            R.id.mga_ib_toggle_vgpad_2 -> {
                showGamepad()
                hideKeyboard()
                hideMouse()
            }
            R.id.mga_ib_toggle_keyboard_2 -> {
                showKeyBoard()
                hideMouse()
                hideGamepad()
            }
            // Closing the menu brings the gamepad back as the default panel.
            R.id.mga_ib_toggle_hide_menu -> {
                hideMenu()
                hideKeyboard()
                showGamepad()
                hideMouse()
            }
        }
    }

    private fun showGamepad(){
        DebugLog.info("ShowGamepad", "showGamepad ${GamepadDetector.hasExternalGamepad()}")

        binding.gamepadContainer.setVisibility(View.VISIBLE)
    }

    private fun hideGamepad(){
        binding.gamepadContainer.setVisibility(View.GONE)
    }

    private fun showMenu(){
        binding.menuContainer.setVisibility(View.VISIBLE)
    }

    /**
     * A mouse panel that is open stays open; otherwise hideMouse resets the mouse state. On a TV
     * an open keyboard is closed as well.
     */
    private fun hideMenu(){
        binding.menuContainer.setVisibility(View.GONE)
        showGamepad()
        if(binding.mouseContainer.getVisibility() != View.VISIBLE) {
            hideMouse()
        }
        if(DeviceInfo.isTv()) {
            if (binding.keyboardContainer.getVisibility() == View.VISIBLE) {
                hideKeyboard()
            }
        }
    }

    /**
     * On TV or with an external gamepad the fragment's on-screen controls are hidden and
     * gamepadMouseEnabled is set.
     */
    private fun showMouse(){
        if((DeviceInfo.isTv() || GamepadDetector.hasExternalGamepad())) {
            gamepadMouseEnabled = true
            abyaVirtualMouse.hideControls()
        }
        binding.mouseContainer.setVisibility(View.VISIBLE)
    }

    /**
     * Reverses showMouse: on TV or with an external gamepad the flag clears and the on-screen
     * controls come back.
     */
    private fun hideMouse(){
        if((DeviceInfo.isTv() || GamepadDetector.hasExternalGamepad())) {
            gamepadMouseEnabled = false
            abyaVirtualMouse.showControls()
        }
        binding.mouseContainer.setVisibility(View.GONE)
    }

    fun hideKeyboard(){
        binding.keyboardContainer.setVisibility(View.GONE)
        abyaKeyboard.hideHint()
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        // These flags drop the bars but are not sticky, which is why the single-tap handler
        // reapplies them.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // Hide navigation bar.
                or View.SYSTEM_UI_FLAG_FULLSCREEN)      // Hide status bar.
    }

    override fun hideWholeMenu() {

    }

    /**
     * Any parse or field error is caught and logged, so a bad message is dropped without ending
     * the session.
     */
    override fun messageReceived(message: String) {
        try {
            val jMessage = JSONObject(message)
            DebugLog.info(MobileGamepad::class.java.name, "messageReceived $jMessage")
            // Any valid JSON message counts as a sign of life. CountDownTimer binds to the looper
            // of the thread that creates it, so the watchdog is rebuilt on the UI thread.
            runOnUiThread(Runnable {
                createAndStartTimer()
            })
            // Both spellings of the key are accepted, and the capitalised one wins if both are
            // present. With neither, the value is 0, which matches whichever enum constant has
            // ordinal 0.
            var onDemandType = if (jMessage.has("onDemandType")) jMessage.getInt("onDemandType") else 0
            if (jMessage.has("OnDemandType")) {
                onDemandType = jMessage.getInt("OnDemandType")
            }
            if (onDemandType == ReceiverReport.OnDemandType.SENDER_STATS.ordinal) {
                DebugLog.info(MobileGamepad::class.java.name, "messageReceived SENDER_STATS $jMessage")
                if (jMessage.has("gamepadCount")) {
                    val gCount = jMessage.getInt("gamepadCount")
                    if (gCount > 0 && !gamepadVisible) {
                        // Both the flag and the views change inside the UI runnable; later stats
                        // reports skip this once the flag is set.
                        runOnUiThread(Runnable {
                            gamepadVisible = true
                            binding.gamepadContainer.setVisibility(View.VISIBLE)
                            binding.gamepadPlaceholder.setVisibility(View.GONE)
                        })
                    }
                }
            } else if (onDemandType == ReceiverReport.OnDemandType.REQUEST_GAMEPAD_LIST.ordinal) {
                DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST $jMessage")
                val jResults = jMessage.getJSONArray("gamepadList")
                val list: MutableList<String> = ArrayList()
                for (i in 0 until jResults.length()) {
                    list.add(jResults.getString(i))
                }
                // an empty entry marks a free gamepad slot
                val index = list.indexOfFirst { it.isEmpty() }

                DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST ANTES DE IF $list ${list.size}, ${list.contains(gamepadDescriptor)} ${list.first().isEmpty()}")
                // Example: with list ["A", "", ""], a descriptor other than "A" and isRemoved
                // false, index is 1 and slot 1 is claimed.
                if (index != -1 && !list.contains(gamepadDescriptor) && !isRemoved) {
                    DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST NO HAY GAMEPAD, me conecto")
                    connectGamepad(index)
                } else if (index != -1 && !list.contains(gamepadDescriptor) && isRemoved) {
                    DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST NO HAY GAMEPAD, y cierro")
                    exitActivity()
                } else if(index == -1) {
                    showConnectedGamepadDialog()
                }
            } else if (onDemandType == ReceiverReport.OnDemandType.REMOTE_EXIT.ordinal) {
                exitActivity()
            }
        } catch (e: Exception) {
            DebugLog.debugWithThrowable("MobileGamepad", "messageReceived", e)
        }
    }

    /**
     * Runs on the UI thread and does nothing while finishing or while the dialog is already
     * showing; the dialog is built once and reused.
     */
    private fun showConnectedGamepadDialog(){
        runOnUiThread(Runnable {
            if(!isFinishing && !alreadyGamepadConnectedAlertVisible) {
                if(gamepadConnectedAlertDialog == null) {
                    gamepadConnectedAlertDialog = AbyaAlertDialogV2(this, R.string.gamepad_already_connected,
                        R.string.gamepad_already_connected_sub, 0, R.string.alert_button_close, 0, 0,
                        {
                            alreadyGamepadConnectedAlertVisible = false
                            runOnUiThread {
                                exitActivity()
                            }
                        },null, null)
                }
                gamepadConnectedAlertDialog?.show()
                alreadyGamepadConnectedAlertVisible = true
            }
        })
    }

    /**
     * Handles an already parsed message with the same branching as the String overload; the two
     * bodies must be changed together.
     */
    fun messageReceived(jMessage: JSONObject) {
        try {
            DebugLog.info(MobileGamepad::class.java.name, "messageReceived $jMessage")
            runOnUiThread(Runnable {
                createAndStartTimer()
            })
            // The key lookup and its ordinal default work exactly as in the String overload.
            var onDemandType = if (jMessage.has("onDemandType")) jMessage.getInt("onDemandType") else 0
            if (jMessage.has("OnDemandType")) {
                onDemandType = jMessage.getInt("OnDemandType")
            }
            if (onDemandType == ReceiverReport.OnDemandType.SENDER_STATS.ordinal) {
                DebugLog.info(MobileGamepad::class.java.name, "messageReceived SENDER_STATS $jMessage")
                if (jMessage.has("gamepadCount")) {
                    val gCount = jMessage.getInt("gamepadCount")
                    if (gCount > 0 && !gamepadVisible) {
                        runOnUiThread(Runnable {
                            gamepadVisible = true
                            binding.gamepadContainer.setVisibility(View.VISIBLE)
                            binding.gamepadPlaceholder.setVisibility(View.GONE)
                        })
                    }
                }
            } else if (onDemandType == ReceiverReport.OnDemandType.REQUEST_GAMEPAD_LIST.ordinal) {
                DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST $jMessage")
                val jResults = jMessage.getJSONArray("gamepadList")
                val list: MutableList<String> = ArrayList()
                for (i in 0 until jResults.length()) {
                    list.add(jResults.getString(i))
                }
                // an empty entry marks a free gamepad slot
                val index = list.indexOfFirst { it.isEmpty() }

                DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST ANTES DE IF $list ${list.size}, ${list.contains(gamepadDescriptor)} ${list.first().isEmpty()}")
                // Like the String overload, this connects, closes or warns according to the free
                // slot and isRemoved.
                if (index != -1 && !list.contains(gamepadDescriptor) && !isRemoved) {
                    DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST NO HAY GAMEPAD, me conecto")
                    connectGamepad(index)
                } else if (index != -1 && !list.contains(gamepadDescriptor) && isRemoved) {
                    DebugLog.info(MobileGamepad::class.java.name, "requestGamepadStatus messageReceived GAMEPAD_STATUS REQUEST_GAMEPAD_LIST NO HAY GAMEPAD, y cierro")
                    exitActivity()
                } else if(index == -1) {
                    showConnectedGamepadDialog()
                }
            } else if (onDemandType == ReceiverReport.OnDemandType.REMOTE_EXIT.ordinal) {
                exitActivity()
            }
        } catch (e: Exception) {
            DebugLog.debugWithThrowable("MobileGamepad", "messageReceived", e)
        }
    }
}
