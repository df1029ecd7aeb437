package com.zenrarix.player.send;

import com.zenrarix.android.AppPreferences;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.util.DebugLog;

/**
 * Sends NHP packets from a fresh local UDP port and stores that port as the client's video, audio or force feedback port.
 */
public class ClientSendLocalPorts implements Callable<String> {
    private final String dstPort;
    private final Integer dstPortInt;
    private final String dstIP;

    private final Integer mCount;
    private final Integer mInterval;
    private ClientPortType mType = ClientPortType.UNKNOWN;

    /***
     * @param dstPort - remote port the NHP packets are sent to
     * @param dstIP - remote address the NHP packets are sent to
     * @param mCount - nhp packages counter
     * @param mInterval - interval between sending nhp package
     * @param type - which client port the local port is stored as
     */
    public ClientSendLocalPorts(String dstPort, String dstIP, Integer mCount, Integer mInterval, ClientPortType type) {
        this.dstPort = dstPort;
        this.dstIP = dstIP;
        // Parsed once here, so a non-numeric port throws NumberFormatException at construction
        // rather than during sending.
        dstPortInt = Integer.parseInt(dstPort);
        this.mCount = mCount;
        this.mInterval = mInterval;
        this.mType = type;
    }


    private void run() {
        try (DatagramSocket udpSocket = new DatagramSocket()) {
            InetAddress dst = InetAddress.getByName(dstIP);
            DebugLog.info(ClientSendLocalPorts.class.getCanonicalName(), " udpSocket localAddress:  " + udpSocket.getLocalAddress() + " getLocalAddress " + udpSocket.getLocalAddress());
            final byte[] buffer;
            buffer = "NHP".getBytes(StandardCharsets.UTF_8);
            // The socket is bound to a free local port when it is created; that port number is the
            // one stored.
            int port = udpSocket.getLocalPort();
            DebugLog.info(ClientSendLocalPorts.class.getCanonicalName(), " udpSocket localAddress:  " + udpSocket.getLocalAddress() + " getLocalAddress " + udpSocket.getLocalAddress()+"mType: "+mType+ " port "+port);

            // The port is stored before any packet goes out, so it is kept even if a later send
            // fails.
            switch (mType){
                case VIDEO: AppPreferences.Companion.getInstance().setVideoPort(port); break;
                case AUDIO: AppPreferences.Companion.getInstance().setAudioPort(port); break;
                case FFEEDBACK: AppPreferences.Companion.getInstance().setForceFeedbackPort(port); break;
                default: break;
            }

            // An mCount of zero or less sends nothing. Each send is followed by a sleep of
            // mInterval milliseconds, so 5 packets at 200 ms take about one second.
            for (int i = 0; i < mCount; i++) {

                DatagramPacket packet = new DatagramPacket(buffer, buffer.length, dst, dstPortInt);
                udpSocket.send(packet);
                DebugLog.info(ClientSendLocalPorts.class.getCanonicalName(), " send package to " + dst + " " + dstPort + " NHP from: " + port);
                Thread.sleep(mInterval);
            }
        } catch (SocketException e) {
            DebugLog.debug(ClientSendLocalPorts.class.getCanonicalName(), "Udp: Socket Error: " + e);
        } catch (IOException e) {
            DebugLog.debug(ClientSendLocalPorts.class.getCanonicalName(), "Udp Send: IO Error: " + e);
        } catch (InterruptedException e) {
            DebugLog.debug(ClientSendLocalPorts.class.getCanonicalName(), "Udp Send: Interrupted Error: " + e);
        }
    }

    @Override
    public String call() {
        run();
        return Thread.currentThread().getName();
    }
}
