/*
 * Callback contract for soft keyboard key events and for hiding the menu.
 */
package com.zenrarix.player.common

interface IAbyaKeyboard {

    fun onSoftKeyboardPressed(isPressed: Boolean, printable: Boolean, keyCode: Int, keyValue: String)

    fun hideWholeMenu()
}
