/*
 * Callbacks of the virtual gamepad: buttons, triggers and D-pad pass the raw MotionEvent, sticks
 * pass angle and strength, plus a keyboard-and-mouse request.
 */
package com.zenrarix.virtual

import android.view.MotionEvent

interface IAbyaVirtualGamepad {
    fun showVirtualKeyAndMouse()
    fun handleVirtualGamepadKey(ev: MotionEvent?, code: Int)
    fun handleVirtualGamepadTriggers(ev: MotionEvent?, code: Int)
    fun handleVirtualGamepadDpad(ev: MotionEvent?, code: Int)
    fun handleVirtualGamepadRightThumbler(angle: Int, strength: Int)
    fun handleVirtualGamepadLeftThumbler(angle: Int, strength: Int)
}
