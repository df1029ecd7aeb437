/*
 * String constants used as parameter keys for the player: session id, server IP, clock, gamepad
 * and statistics ports, base URL, user and token.
 */
package com.zenrarix.player;

public class PlayerIntentParameters {
    public static final String SESSIONID = "SESSIONID";
    public static final String SERVERIP = "SERVER_IP";
    public static final String CLOCKPORT = "CLOCKPORT";
    public static final String GAMEPADPORT = "GAMEPAD_PORT";
    public static final String STATISTICSPORT = "STATISTICSPORT";
    public static final String BASEURL = "BASE_URL";
    public static final String USER = "USER";
    public static final String TOKEN = "TOKEN";
}
