package com.zenrarix.player.player

class SenderReport {
    var packetLoss: Long = 0
    var frameLoss: Long = 0
    var byteLoss: Long = 0
    /**
     * Count starts at 1 and reset restores it to 1, not 0.
     */
    var count: Int = 1

    fun reset(): () -> Unit = {
        packetLoss = 0
        frameLoss = 0
        byteLoss = 0
        count = 1
    }
}
