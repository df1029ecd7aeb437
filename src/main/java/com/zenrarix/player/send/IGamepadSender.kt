package com.zenrarix.player.send

/**
 * Two actions an implementer performs: hiding the menu from a gamepad and showing the keyboard.
 */
interface IGamepadSender {
    fun hideMenuFromGamepad()
    fun showKeyBoard()
}
