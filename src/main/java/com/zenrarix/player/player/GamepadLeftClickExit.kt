package com.zenrarix.player.player

internal class GamepadLeftClickExit(
    private val activity: PlayerActivity,
) : () -> Unit {
    override fun invoke() {
        Thread {
            activity.gamepadSender.handleLeftClick(true)
            Thread.sleep(16)
            activity.gamepadSender.handleLeftClick(false)
        }.start()
        // Exit runs at once; the click thread may still be pressing or releasing.
        PlayerActivity.instance?.exitGame()
    }
}
