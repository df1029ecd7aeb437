/*
 * Callbacks for a control channel: received text messages, timeouts and handshake failures.
 */
package com.zenrarix.player.send;

public interface ControlChannelListener {
    void messageReceived(String message);

    void onTimeOutError();

    void onHandshakeError();
}
