/*
 * Runs a simpler TCP client that passes each received line straight to the listener. startClient
 * connects on its own thread and reads until the server closes the stream, an IO error occurs or
 * stopClient clears isRunning. That thread always calls stopClient on exit, so the socket and
 * streams are closed however the loop ends. sendMessage writes through an autoflushing writer and
 * does nothing before the connection is up.
 */
package com.zenrarix.player.send

import app.util.DebugLog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.InetAddress
import java.net.Socket

class ControlChannelV2(private val dstPort: Int, private val dstIP: String) {
    @Volatile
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
        // No read timeout is set, so readLine waits until a line arrives, the server closes the
        // stream or stopClient closes the socket.
        Thread {
            try {
                tcpSocket = Socket(InetAddress.getByName(dstIP), dstPort)
                bufferOut =
                    PrintWriter(BufferedWriter(OutputStreamWriter(tcpSocket!!.getOutputStream(), "UTF-8")),
                        true)
                bufferIn = BufferedReader(InputStreamReader(tcpSocket!!.getInputStream(), "UTF-8"))
                while (isRunning) {
                    // null: the server closed the connection
                    val serverMessage = bufferIn!!.readLine() ?: break
                    messageListener?.messageReceived(serverMessage)
                }
            } catch (e: IOException) {
                DebugLog.error(ControlChannelV2::class.java.canonicalName, "Error during client connection: $e")
                // A failed connect or read, not one caused by stopClient, is reported.
                if (isRunning) messageListener?.onHandshakeError()
            } finally {
                // A second stopClient call, for example after an outside one, closes already
                // closed streams again.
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
