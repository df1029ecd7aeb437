package com.zenrarix.player.player

import com.zenrarix.player.receive.ReceiverReport

class PlayerReport {
    val rcvReport = ReceiverReport()
    val sndReport = SenderReport()

    fun reset() {
        rcvReport.resetStats()
        // reset() only builds the clearing lambda; invoke() zeroes the counters.
        sndReport.reset().invoke()
    }
}
