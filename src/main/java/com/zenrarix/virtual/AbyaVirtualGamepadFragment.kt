/*
 * Inflates the gamepad layout in onCreateView, after which onViewCreated makes this fragment the
 * touch listener of sixteen buttons and the long-click listener of the menu button, and sets move
 * callbacks on both thumb sticks. Each touch is matched by view id to one listener call that
 * carries the raw MotionEvent with a key code or D-pad index, so the listener decides press versus
 * release. A listener must be set before any button is touched, since getListener throws without
 * one, while stick moves are then just dropped.
 */
package com.zenrarix.virtual

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrarix.android.R
import com.zenrarix.android.databinding.GamepadBinding

/**
 * Forwards touches on the on-screen buttons to the listener as Android gamepad key codes, and
 * stick moves as angle and strength.
 */
class AbyaVirtualGamepadFragment : Fragment(), View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {

    private var listener: IAbyaVirtualGamepad? = null
    private var binding: GamepadBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only code
     * running between those two callbacks may use it.
     */
    private val getBinding
        get() = binding!!

    private fun setupTouchListeners() {
        getBinding.lbButton.setOnTouchListener(this)
        getBinding.rbButton.setOnTouchListener(this)
        getBinding.ltButton.setOnTouchListener(this)
        getBinding.menuButton.setOnTouchListener(this)
        getBinding.aButton.setOnTouchListener(this)
        getBinding.xButton.setOnTouchListener(this)
        getBinding.yButton.setOnTouchListener(this)
        getBinding.bButton.setOnTouchListener(this)
        getBinding.dpadDownButton.setOnTouchListener(this)
        getBinding.dpadLeftButton.setOnTouchListener(this)
        getBinding.dpadUpButton.setOnTouchListener(this)
        getBinding.dpadRightButton.setOnTouchListener(this)
        getBinding.rtButton.setOnTouchListener(this)
        getBinding.viewButton.setOnTouchListener(this)
        getBinding.leftStickButton.setOnTouchListener(this)
        getBinding.rightStickButton.setOnTouchListener(this)
        // The menu button also has a touch listener, but onTouch returns false, so the view still
        // detects the long press: holding it forwards the START touch and then requests the
        // virtual keyboard and mouse.
        getBinding.menuButton.setOnLongClickListener(this) // show virtual key + mouse
        // Inside these lambdas this is the fragment, so each move reads the fragment's current
        // listener rather than one captured at setup time.
        getBinding.leftThumbStick.setOnMoveListener { angle, strength -> leftThumblerMove(this,angle, strength) } // thumbler left
        getBinding.rightThumbStick.setOnMoveListener { angle, strength -> rightThumblerMove(this,angle, strength) } // thumbler right
    }

    private fun leftThumblerMove(fragment: AbyaVirtualGamepadFragment, angle: Int, strength: Int) {
        // Checking for null first means stick moves that arrive before a listener is attached are
        // ignored instead of throwing.
        if (fragment.listener != null) fragment.listener!!.handleVirtualGamepadLeftThumbler(angle, strength)
    }

    private fun rightThumblerMove(fragment: AbyaVirtualGamepadFragment, angle: Int, strength: Int) {
        if (fragment.listener != null) fragment.listener!!.handleVirtualGamepadRightThumbler(angle, strength)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTouchListeners()
    }

    /**
     * Throws NullPointerException when no listener is set; every button and long-press path goes
     * through here.
     */
    fun getListener(): IAbyaVirtualGamepad {
        return listener!!
    }

    fun attachListener(aListener: IAbyaVirtualGamepad) {
        this.setListener(aListener)
    }

    fun setListener(gamepad: IAbyaVirtualGamepad) {
        this.listener = gamepad
    }

    override fun onClick(view: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        if (v != null) {
            when (v.id) {
                R.id.favg_bt_menu -> {
                    getListener().showVirtualKeyAndMouse()
                }
            }
        }
        return false
    }

    // D-pad directions: 0 up, 1 left, 2 right, 3 down
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Every branch returns false, so the button's own touch handling, including long-click
        // detection, still runs after the listener call; a null event is passed on unchanged.
        if (null != v) {
            when (v.id) {
                R.id.favg_bt_lb -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_L1)
                R.id.favg_bt_rb -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_R1)
                // The triggers use a separate handler from the other buttons, still identified by
                // the L2 and R2 key codes.
                R.id.favg_bt_lt -> getListener().handleVirtualGamepadTriggers(event, KeyEvent.KEYCODE_BUTTON_L2)
                R.id.favg_bt_rt -> getListener().handleVirtualGamepadTriggers(event, KeyEvent.KEYCODE_BUTTON_R2)
                R.id.favg_bt_a -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_A)
                R.id.favg_bt_x -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_X)
                R.id.favg_bt_y -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_Y)
                R.id.favg_bt_b -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_B)
                R.id.favg_bt_left -> getListener().handleVirtualGamepadDpad(event, 1)
                R.id.favg_bt_up -> getListener().handleVirtualGamepadDpad(event, 0)
                R.id.favg_bt_right -> getListener().handleVirtualGamepadDpad(event, 2)
                R.id.favg_bt_down -> getListener().handleVirtualGamepadDpad(event, 3)
                R.id.favg_bt_menu -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_START)
                R.id.favg_bt_view -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_SELECT)
                R.id.favg_bt_stick_bt_left -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_THUMBL)
                R.id.favg_bt_stick_bt_right -> getListener().handleVirtualGamepadKey(event, KeyEvent.KEYCODE_BUTTON_THUMBR)
                else -> return false
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GamepadBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released; any later getBinding read
        // throws.
        binding = null
    }


}
