/*
 * Declares entry points implemented in the native abya-core library, which the init block loads
 * whenever an AbyaBridge is constructed. The Kotlin side holds no state; every call goes straight
 * into native code.
 */
package com.zenrarix.player.common

import com.zenrarix.player.receive.NALUReceiver
import com.zenrarix.player.send.SendObject

class AbyaBridge {

    external fun initAndStart(serverIp: String,
                       localVideoPort: Int, externalVideoPort: Int,
                       localAudioPort: Int, externalAudioPort: Int,
                       clockPort: Int, controlChannelPort: Int,
                       gamepadPort: Int): Boolean

    /**
     * Takes the same parameters, in the same order, as initAndStart.
     */
    external fun initAndStartMobileGamepad(serverIp: String,
                                  localVideoPort: Int, externalVideoPort: Int,
                                  localAudioPort: Int, externalAudioPort: Int,
                                  clockPort: Int, controlChannelPort: Int,
                                  gamepadPort: Int): Boolean

    external fun stop()

    external fun isVRTRStop(): Boolean

    external fun isClockValid(): Boolean

    external fun getTime(): Int

    external fun getVideoNalu(): NALUReceiver?

    external fun getAudioNalu(): NALUReceiver?

    external fun send(sendObject: SendObject)

    external fun sendDeviceCommand(command: String, timestamp: Int, sequenceNumber: Int)

    init {
        // Runs on every construction; the JVM ignores repeat loads of a library that is already
        // loaded by the same class loader.
        System.loadLibrary("abya-core")
    }
}
