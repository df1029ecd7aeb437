/*
 * Lists the session result codes; ordinals follow declaration order, so inserting a constant
 * shifts every later ordinal.
 */
package com.zenrarix.player.common

enum class ErrorCodes {

    ERROR_OK,
    ERROR_NETSESSION,
    ERROR_RTR,
    ERROR_QUIT,
    ERROR_CERT_HASH,
    ERROR_HANDSHAKE_INVALID_CERT,
    ERROR_HANDSHAKE,
    ERROR_ACTIVE_USER,
    ERROR_SET_AUDIO_VIDEO_CONFIG,
    ERROR_CHECK_REMOTE,
    ERROR_NAT_FIREWALL,
    ERROR_VIDEO_TIMEOUT,
    ERROR_CLOSE_BY_INACTIVITY,
    ERROR_MAX_PLAY_TIME,
    ERROR_UNKNOWN,
    USER_CLOSE_ACTIVE_SESSION;

}
