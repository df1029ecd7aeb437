/*
 * Keeps an estimate of a remote host's clock by exchanging small UDP packets with it once per
 * period. init stores the target and a timer; start binds the socket and schedules
 * updateLocalReference, which runs on a fresh thread at each tick. Each exchange records the local
 * receive time and the remote time corrected by half the round trip, and getTimeNow extrapolates
 * from that pair. isValid reports whether the latest exchange succeeded, and stop closes the
 * socket and discards the timer.
 */
package com.zenrarix.player.common

import app.util.DebugLog
import com.zenrarix.player.receive.HeartbeatTimer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ThreadLocalRandom

class ABYAClock private constructor() {

    private var mPort = 0
    private var mIp: String? = null
    /**
     * The reply buffer holds exactly four bytes, the size of the little-endian int the remote
     * sends.
     */
    private val MAX_LENGTH = 4
    private var timer: HeartbeatTimer? = null
    private var client: DatagramSocket? = null
    private val CLK_PERIOD: Int = 1000 // milliseconds
    private var isValid = false
    private var tEnvioPedido = 0
    private var tReciboPedido = 0
    private var remoteReference = 0
    private val receiveByte = ByteArray(MAX_LENGTH)
    private var receivePacket: DatagramPacket? = null

    private val updateLocalReference = Runnable {
        try {
            DebugLog.info(ABYAClock::class.java.canonicalName, "updateLocalReference")
            val ipAddress = InetAddress.getByName(mIp)

            val sendData: ByteArray = "Tick".toByteArray(StandardCharsets.UTF_8)
            val sendPacket = DatagramPacket(sendData, sendData.size, ipAddress, mPort)

            //send packet
            tEnvioPedido = Constants.getTimeOfTheDay()
            // Each tick gets its own timeout near the period; see timeOutANTPResponse.
            client!!.soTimeout = timeOutANTPResponse()
            client!!.send(sendPacket)

            //receive packet
            try {
                receivePacket = DatagramPacket(receiveByte, receiveByte.size)
                client!!.receive(receivePacket)
            } catch (e: SocketTimeoutException) {
                // On timeout the previous remoteReference and tReciboPedido stay, so getTimeNow
                // keeps extrapolating from the last good exchange while isValid reads false.
                isValid = false
                return@Runnable
            }

            //convert byte array to int
            val remoteTimeOfDay: Int = ByteBuffer.wrap(receivePacket!!.data).order(ByteOrder.LITTLE_ENDIAN).int
            tReciboPedido = Constants.getTimeOfTheDay()
            remoteReference = remoteTimeOfDay
            // Adds half the round trip to the remote reading: sent at 1000, received at 1040 with
            // remote 5000 gives 5020, in the units of Constants.getTimeOfTheDay.
            remoteReference = remoteTimeOfDay + (tReciboPedido - tEnvioPedido) / 2
            isValid = true
        } catch (e: Exception) {
            e.printStackTrace()
            // Also reached when stop closes the socket during a pending receive, since receive
            // then throws SocketException.
            isValid = false
        }
    }

    fun getTimeNow(): Int {
        // Local time elapsed since the last reply plus the corrected remote reference: with
        // reference 5020 at local 1040, a local time of 1100 gives 5080.
        return Constants.getTimeOfTheDay() - tReciboPedido + this.remoteReference
    }

    private fun startClock() {
        DebugLog.info(ABYAClock::class.java.canonicalName, "startClock")
        // Each tick starts a new thread, so a blocking receive never holds up the timer itself.
        timer!!.setOnScheduleListener { Thread(updateLocalReference, "ABYA-ClockUpdate").start() }
        timer!!.startTimer(0, CLK_PERIOD.toLong())
    }

    private fun timeOutANTPResponse(): Int {
        val ran = ThreadLocalRandom.current()
        // nextInt excludes its upper bound, so the offset lies in -100..99 and the timeout in
        // 900..1099 ms.
        val offset = ran.nextInt(-CLK_PERIOD / 10,CLK_PERIOD / 10)
        return CLK_PERIOD + offset
    }

    /**
     * Must run before the first start, which needs the ip and port.
     */
    fun init(ip: String?, port: Int) {
        mIp = ip
        mPort = port
        timer = HeartbeatTimer()
    }

    fun start() {
        DebugLog.info(ABYAClock::class.java.canonicalName, "start")
        // A second start while the socket is open does nothing.
        if (client != null) {
            return
        }
        try {
            // The local socket binds to the same port number it sends to on the remote host.
            client = DatagramSocket(mPort)
            // stop() cancels the timer for good, so a restart needs a new one
            if (timer == null) {
                timer = HeartbeatTimer()
            }
            startClock()
        } catch (e: SocketException) {
            e.printStackTrace()
        }
    }

    fun stop() {
        DebugLog.info(ABYAClock::class.java.canonicalName, "stop")
        if (client != null) {
            client!!.close()
            client = null
        }
        if (timer != null)
            timer!!.exit()
        timer = null
    }

    fun isValid(): Boolean {
        return isValid
    }

    companion object {
        private var sharedInstance: ABYAClock? = null
        /**
         * createInstance is synchronized and checks again, so concurrent first calls create only
         * one clock; once it has been created, null is never returned.
         */
        fun getInstance(): ABYAClock? {
            if (sharedInstance == null) {
                createInstance()
            }
            return sharedInstance
        }

        @Synchronized
        private fun createInstance() {
            if (sharedInstance == null) {
                sharedInstance = ABYAClock()
            }
        }
    }

}
