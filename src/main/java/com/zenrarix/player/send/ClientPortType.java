/*
 * Picks which preference ClientSendLocalPorts stores its local UDP port as; UNKNOWN stores none.
 */
package com.zenrarix.player.send;

public enum ClientPortType {
    UNKNOWN,
    VIDEO,
    AUDIO,
    FFEEDBACK
}
