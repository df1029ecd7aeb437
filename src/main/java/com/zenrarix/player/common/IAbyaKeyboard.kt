package com.zenrarix.player.common

/**
 * Implementations get soft-keyboard input with either a key code or typed text.
 */
interface IAbyaKeyboard {

    fun onSoftKeyboardPressed(visible: Boolean, isTextFromUser: Boolean, keyCode: Int, text: String)

    fun hideWholeMenu()
}
