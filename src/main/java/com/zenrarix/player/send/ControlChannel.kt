/*
 * Keeps a TCP client link that sends status strings to a server and joins the server's reply lines
 * into JSON messages for a listener. statsSendStatus appends a blank-line delimiter to the status.
 * If the writer is usable, it writes the status on a new thread; otherwise it starts a thread
 * running startClient, which connects, sends the pending status first and then reads lines until
 * the stream ends, an error occurs or mRun is cleared. Timeouts and socket errors reach
 * onTimeOutError, and onHandshakeError follows whenever startClient ends. stopClient is final:
 * later statsSendStatus and startClient calls return at once.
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
import java.net.SocketException
import java.net.SocketTimeoutException

class ControlChannel(private val dstPort: String, dstIP: String) {
    var tcpSocket: Socket? = null
    /**
     * Set only by stopClient and never cleared, so a stopped instance cannot be restarted.
     */
    private var mClientStopped = false
    private val delimiter = "\r\n\r\n"
    /**
     * Shared by statsSendStatus and the thread it starts; that thread reads the field when it
     * runs, so a later call's status may be the one sent.
     */
    private var statusToSend: String? = null
    private var mMessageListener: ControlChannelListener? = null
    private var mBufferOut: PrintWriter? = null
    private var mBufferIn: BufferedReader? = null

    private var mServerMessage: String? = null

    @Volatile
    private var mRun = false
    private var runnableReceiver: Runnable? = null
    private var runnableSend: Runnable? = null
    private var mServerJsonMessage: String? = null

    private val dstIP: String
    private val dstPortInt: Int

    init {
        this.dstIP = dstIP
        // A non-numeric port makes toInt throw here, at construction.
        this.dstPortInt = dstPort.toInt()
    }

    /**
     * checkError flushes and reports whether an earlier write failed, so nothing is written on a
     * broken stream; a status "A" goes out as "A\r\n\r\n" plus println's line separator.
     */
    fun sendMessage(message: String?) {
        if (mBufferOut != null) {
            if (!mBufferOut!!.checkError()) {
                DebugLog.error(
                    ControlChannel::class.java.canonicalName,
                    "Envio por socket: $message"
                )
                mBufferOut!!.println(message)
                mBufferOut!!.flush()
            }
        }
    }

    fun setMessageReceiver(listener: ControlChannelListener?) {
        mMessageListener = listener
    }

    fun startClient() {
        if (mClientStopped) {
            return
        }
        mRun = true
        try {
            val addr = InetAddress.getByName(dstIP)
            tcpSocket = Socket(addr, dstPortInt)
            // A server silent for 4 seconds makes readLine throw SocketTimeoutException, which
            // ends the connection.
            tcpSocket?.setSoTimeout(4000)
            try {
                //sends the message to the server
                mBufferOut = PrintWriter(BufferedWriter(OutputStreamWriter(tcpSocket?.getOutputStream(),
                    "UTF-8")), false)

                //receives the message which the server sends back
                mBufferIn = BufferedReader(InputStreamReader(tcpSocket?.getInputStream(), "UTF-8"))
                // The writer is not autoflushing, so this call relies on sendMessage's explicit
                // flush.
                sendMessage(statusToSend)
                var processMessage = false

                //in this while the client listens for the messages sent by the server
                while (mRun) {
                    if (mBufferIn != null) {
                        mServerMessage = mBufferIn?.readLine()
                        DebugLog.info(ControlChannel::class.java.canonicalName,
                            "mensage $mServerMessage")
                        // null: the server closed the connection
                        if (mServerMessage == null) {
                            break
                        }
                        // lines from "{" up to "}" are joined into one JSON message
                        if (mServerMessage != null) {
                            // "{" is tested before "}", so a one-line "{a}" is stored but not
                            // delivered; a following "}" line delivers "{a}}". readLine strips
                            // line ends, so joined lines have no separators.
                            if (mServerMessage!!.contains("{")) {
                                processMessage = false
                                mServerJsonMessage = mServerMessage
                            } else if (mServerMessage!!.contains("}")) {
                                processMessage = true
                                mServerJsonMessage += mServerMessage
                            } else {
                                mServerJsonMessage += mServerMessage
                            }
                        }
                    }
                    // processMessage is true only in the pass that read the closing line, so each
                    // message is delivered once; the text stays until the next "{" line replaces
                    // it.
                    if (mServerJsonMessage != null && processMessage) {
                        //hands the complete message to the listener
                        if (mMessageListener != null) {
                            mMessageListener?.messageReceived(mServerJsonMessage!!)
                        }
                        processMessage = false
                    }
                }
            } catch (e: SocketTimeoutException) {
                mMessageListener?.onTimeOutError()
            } catch (e: SocketException) {
                // A SocketException, for example after stopClient closes the socket, is reported
                // as a timeout too.
                mMessageListener?.onTimeOutError()
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(ControlChannel::class.qualifiedName,
                    "control channel main loop",
                    e)
            } finally {
                // Runs after every exit from the read loop, including a normal close and after
                // onTimeOutError.
                mMessageListener?.onHandshakeError()
            }
        } catch (e: Exception) {
            // The host lookup or the connect failed: the channel is reported lost.
            DebugLog.errorWithThrowable(ControlChannel::class.qualifiedName, "control channel connect", e)
            mMessageListener?.onHandshakeError()
        }
    }

    fun statsSendStatus(tempStatusToSend: String?) {
        if (mClientStopped) {
            return
        }
        statusToSend = tempStatusToSend
        statusToSend += delimiter
        // reuse the open connection if it is healthy, otherwise connect anew
        if (mBufferOut != null) {
            // On a usable writer only the status is sent, on a short-lived thread; no second
            // reader is started.
            if (!mBufferOut!!.checkError()) {
                Thread(
                    processMessagesSendRunnable,
                    "ABYA-processMessagesSendRunnable").start()
                return
            }
        }
        Thread(processMessagesReceiveRunnable,
            "ABYA-processMessagesReceiveRunnable").start()
    }

    private val processMessagesReceiveRunnable = Runnable {
        startClient()
    }

    private val processMessagesSendRunnable = Runnable {
        sendMessage(statusToSend)
    }

    /**
     * Closing the socket unblocks a pending readLine on the client thread with a SocketException;
     * the listener is cleared afterwards, so later callbacks are dropped.
     */
    fun stopClient() {
        mRun = false
        mClientStopped = true
        if (mBufferOut != null) {
            mBufferOut?.flush()
            mBufferOut?.close()
        }
        try {
            if (tcpSocket != null) {
                tcpSocket?.close()
            }
        } catch (e: IOException) {
            DebugLog.debug(ControlChannel::class.java.canonicalName, "TCP C: Error $e")
        }
        mMessageListener = null
        mBufferIn = null
        mBufferOut = null
        mServerMessage = null
        mServerJsonMessage = null
        tcpSocket = null
    }
}
