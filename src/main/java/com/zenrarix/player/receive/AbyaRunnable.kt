/*
 * Cancellable runnable base: cancel clears a volatile flag that subclasses can check.
 */
package com.zenrarix.player.receive

open class AbyaRunnable : Runnable {
    @Volatile
    protected var isRunning = true

    fun cancel() {
        isRunning = false
    }

    override fun run() {}
}
