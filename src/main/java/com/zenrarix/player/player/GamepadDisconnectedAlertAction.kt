package com.zenrarix.player.player

/** Acción vacía para la alerta de gamepad desconectado. */
internal object GamepadDisconnectedAlertAction : () -> Unit {
    /**
     * Does nothing, so dismissing the alert has no side effect.
     */
    override fun invoke() {
    }
}
