/*
 * Callback contract for virtual mouse movement, with position and deltas, and button presses.
 */
package com.zenrarix.player.common

interface IAbyaVirtualMouse {

    fun handleMouseMovement(x: Float, y: Float,
                           distanceX: Float, distanceY: Float)

    fun handleLeftClick(isPressed: Boolean)

    fun handleRightClick(isPressed: Boolean)
}
