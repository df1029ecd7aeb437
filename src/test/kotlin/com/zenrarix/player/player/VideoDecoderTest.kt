package com.zenrarix.player.player

import com.zenrarix.player.common.AbyaBridge
import com.zenrarix.player.receive.NALUReceiver
import com.zenrarix.player.receive.ReceiverReport
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer

/** Video units sent to the bridge in the datagram layout of Constants, read through VideoDecoder. */
@RunWith(RobolectricTestRunner::class)
class VideoDecoderTest {
    private val port = DatagramSocket(0).use { it.localPort }
    private val bridge = AbyaBridge().also { it.initAndStart("127.0.0.1", port, 0, 0, 0, 0, 0, 0) }
    private val sender = DatagramSocket()
    private val calls = mutableListOf<String>()
    private val decoder = VideoDecoder(bridge).also {
        it.setListener(object : VideoDecoder.ProviderFrames {
            override fun getSPS() { calls += "getSPS" }
            override fun cancelGetSPS() { calls += "cancelGetSPS" }
            override fun videoError() { calls += "videoError" }
            override fun resetEncoder() { calls += "resetEncoder" }
            override fun frameLostSignal() { calls += "frameLost" }
            override fun firewallError() { calls += "firewallError" }
        })
    }

    @After
    fun tearDown() {
        bridge.stop()
        sender.close()
        stopKoin()
    }

    /** An Annex-B unit of [size] bytes with NAL type [type]. */
    private fun unit(type: Int, size: Int = 100) =
        ByteArray(size) { i -> if (i < 3) 0 else if (i == 3) 1 else if (i == 4) type.toByte() else (i * 7).toByte() }

    /** Sends the datagrams of [unit] with these indexes (1360 payload bytes each), in this order. */
    private fun send(seq: Int, unit: ByteArray, vararg indexes: Int = intArrayOf(0)) {
        for (i in indexes) {
            val len = minOf(1360, unit.size - i * 1360)
            val d = ByteBuffer.allocate(25 + len).put(0).putInt(i).putInt(unit.size).putInt(seq * 10).putInt(seq)
                .putInt(0).putInt(i).put(unit, i * 1360, len)
            sender.send(DatagramPacket(d.array(), d.capacity(), InetAddress.getLoopbackAddress(), port))
        }
    }

    /** The next unit VideoDecoder lets through, waiting up to ~200 ms. */
    private fun next(): NALUReceiver? {
        repeat(10) { decoder.dequeueNalu()?.let { return it } }
        return null
    }

    @Test
    fun unitsAreReassembledFromDuplicateAndOutOfOrderDatagrams() {
        val sps = unit(7, 3000)
        send(1, sps, 2, 0, 0, 1)
        val got = next()!!
        assertEquals(1, got.seqNum)
        assertArrayEquals(sps, got.buffer)
        assertNull(next())
    }

    @Test
    fun unitsWaitForTheSpsAndSkippedSeqNumbersCountAsLost() {
        send(1, unit(1))          // the first unit passes and asks for an SPS
        assertEquals(1, next()!!.seqNum)
        send(3, unit(1))          // no SPS yet: dropped
        assertNull(next())
        send(4, unit(7))          // the SPS opens the stream
        assertEquals(4, next()!!.seqNum)
        send(2, unit(1))          // older than the last one: dropped
        assertNull(next())
        send(6, unit(1))
        assertEquals(6, next()!!.seqNum)
        assertEquals(listOf("getSPS", "cancelGetSPS", "frameLost", "frameLost"), calls)
        val stats = ReceiverReport()
        decoder.getDecoderStats(stats)
        assertEquals(4, stats.framesLost)   // 2, 3 and 5 (3 was dropped), counted when 3, 4 and 6 came
        decoder.getDecoderStats(stats)
        assertEquals(0, stats.framesLost)
    }
}
