package com.zenrarix.player.player

/** Pulsación izquierda virtual (ratón del gamepad). */
internal class GamepadLeftClickPulse(
    private val activity: PlayerActivity,
) : () -> Unit {
    override fun invoke() {
        // A new thread keeps the 16 ms hold from blocking the caller.
        Thread {
            activity.gamepadSender.handleLeftClick(true)
            Thread.sleep(16)
            activity.gamepadSender.handleLeftClick(false)
        }.start()
    }
}
