/*
 * Lists the dialog kinds held in the State that the dismiss action reads.
 */
package com.zenrarix.android.ui.tv.screen

enum class DialogType {
    NONE, FEEDBACK, ERROR, EULA,
    MULTIPLE_SESSIONS,
    BAD_WIFI,
    NEED_PAYMENT,
    NO_GAMEPAD_SUPPORT,
    VIDEO_TIMEOUT,
    IDLE_USER,
    MAXPLAYTIME,
    FIREWALL,
    PLAY_IN_DESKTOP,
    CLEANING_ACTIVE_SESSION
}
