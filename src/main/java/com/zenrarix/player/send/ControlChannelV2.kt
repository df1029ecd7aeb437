package com.zenrarix.player.send

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.InetAddress
import java.net.Socket

class ControlChannelV2(private val dstPort: Int, private val dstIP: String) {
    private var isRunning = false
    private var messageListener: ControlChannelListener? = null
    private var bufferOut: PrintWriter? = null
    private var bufferIn: BufferedReader? = null
    private var tcpSocket: Socket? = null

    fun sendMessage(message: String) {
        bufferOut?.println(message)
        bufferOut?.flush()
    }

    fun setMessageReceiver(listener: ControlChannelListener?) {
        messageListener = listener
    }

    fun startClient() {
        isRunning = true
        // Connects on a new thread so startClient returns at once; messages sent before the socket
        // opens are dropped.
        Thread {
            try {
                tcpSocket = Socket(InetAddress.getByName(dstIP), dstPort)
                bufferOut =
                    PrintWriter(BufferedWriter(OutputStreamWriter(tcpSocket!!.getOutputStream(), "UTF-8")),
                        true)
                bufferIn = BufferedReader(InputStreamReader(tcpSocket!!.getInputStream(), "UTF-8"))
                while (isRunning) {
                    val serverMessage = bufferIn!!.readLine()
                    // Each line is delivered as its own message, with no joining.
                    serverMessage?.let { messageListener?.messageReceived(it) }
                }
            } catch (e: IOException) {
                "Error during client connection: $e"
            } finally {
                // Any exit, including a read error, closes the streams and the socket.
                stopClient()
            }
        }.start()
    }

    fun stopClient() {
        isRunning = false
        try {
            bufferOut?.flush()
            bufferOut?.close()
            bufferIn?.close()
            tcpSocket?.close()
        } catch (e: IOException) {
            "Error while closing the client connection: $e"
        }
    }
}
