/*
 * Declares sixteen plain constants with no fields or behavior. Their ordinals follow declaration
 * order.
 */
package com.zenrarix.android.ui.loading

enum class Action {
    GAME_LAUNCHED,
    ERROR,
    ACTIVE_PAYMENT,
    DEFAULT,
    VALUATE,
    NO_GAMEPAD,
    HOME,
    FIREWALL,
    VIDEO_TIMEOUT,
    ASK_FOR_GAMEPAD,
    LAUNCH_GAME,
    PLAY_IN_DESKTOP,
    IDLE_USER,
    MAX_PLAY_TIME,
    MULTYPLE_SESSIONS,
    CLEANING_ACTIVE_SESSION
}
