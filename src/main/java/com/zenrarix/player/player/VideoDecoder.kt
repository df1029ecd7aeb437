package com.zenrarix.player.player

import app.util.DebugLog
import com.zenrarix.player.common.ABYAClock
import com.zenrarix.player.common.AbyaBridge
import com.zenrarix.player.common.Constants
import com.zenrarix.player.receive.NALUReceiver
import com.zenrarix.player.receive.ReceiverReport

class VideoDecoder constructor(val abyaBridge: AbyaBridge) {
    @Volatile
    private var firstTime: Boolean = false
    @Volatile
    private var lastSeqNum: Int = -1
    @Volatile
    private var framesLost = 0
    @Volatile
    var arrivedSPS: Boolean = false
        private set
    @Volatile
    var framesDecoded = 0
    @Volatile
    var lastFrameTime: Int = Constants.getTimeOfTheDay()
    private var mListener: ProviderFrames? = null
    @Volatile
    private var retrySPSCount = 0
    private val MAX_SPS_RETRY = 8
    @Volatile
    private var sumLatenciaFrames: Int = 0
    @Volatile
    private var firstStatRequest: Boolean = true
    private val VIDEO_LATENCY_DEFAULT = 30
    @Volatile
    private var lastLatencyValue = VIDEO_LATENCY_DEFAULT

    fun dequeueNalu(): NALUReceiver? {
        try {
            val nalInbound: NALUReceiver? = abyaBridge.getVideoNalu()
            if (nalInbound != null) {
                DebugLog.info("Decoder", "enqueueNalu " + nalInbound.type)
                // NAL tipo 7: SPS
                if (nalInbound.type == NALUReceiver.NaluType.SPS) {
                    arrivedSPS = true
                    mListener?.cancelGetSPS()
                }
                val seqNum = nalInbound.getSeqNum()
                // A forward jump adds the skipped gap to framesLost: last 5, now 9 adds 3.
                if (seqNum > 1 && seqNum > lastSeqNum) {
                    //Contamos el último frame perdido como "recuperado" al ser recibido con éxito
                    framesLost += ((seqNum - lastSeqNum) - 1)
                    // Loss is signalled to the listener only after SPS has arrived.
                    if (((seqNum - lastSeqNum) > 1) && arrivedSPS) {
                        mListener?.frameLostSignal()
                    }
                } else if (seqNum > 1) {
                    // Stale or repeated numbers above 1 are dropped; 0 and 1 always pass.
                    return null
                }
                // Si ya me llegó SPS entonces Ok
                if (!arrivedSPS && !firstTime) {
                    // Before SPS, the first NAL requests it once and is still returned; later ones
                    // are dropped without updating lastSeqNum.
                    firstTime = true
                    mListener?.getSPS()
                } else if (!arrivedSPS) {
                    return null
                }
                lastSeqNum = seqNum
                return nalInbound
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    fun getDecoderStats(stats: ReceiverReport) {
        stats.framesLost = framesLost
        if ((framesDecoded > 0) && !firstStatRequest) {
            // Integer average over the interval: a sum of 90 over 3 frames gives 30.
            stats.averageVideoLatency = (sumLatenciaFrames / framesDecoded)
        } else {
            // The first request, or one with no frames decoded, reports the last single-frame
            // latency, initially 30.
            stats.averageVideoLatency = lastLatencyValue
            firstStatRequest = false
        }
        // Counters clear on every read, so each report covers one interval.
        framesLost = 0
        sumLatenciaFrames = 0
        framesDecoded = 0
    }

    fun noFrameTimeOut() {
    }

    fun onDecoded() {
        // Incrementing first means the fallback average below never divides by zero.
        framesDecoded += 1
        ABYAClock.getInstance()?.let {
            var deltaFrameDecoded = it.getTimeNow() - lastFrameTime
            // An invalid clock or a non-positive delta falls back to the running average, which
            // already counts this frame.
            if (!it.isValid() || (deltaFrameDecoded <= 0)) {
                deltaFrameDecoded = (sumLatenciaFrames / framesDecoded)
            }
            sumLatenciaFrames += deltaFrameDecoded
            lastLatencyValue = deltaFrameDecoded
        }
    }

    fun onRTRError() {
        mListener?.videoError()
    }

    fun setListener(listener: ProviderFrames?) {
        mListener = listener
    }

    interface ProviderFrames {
        fun getSPS()
        fun cancelGetSPS()
        fun videoError()
        fun resetEncoder()
        fun frameLostSignal()
        fun firewallError()
    }
}
