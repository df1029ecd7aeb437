/*
 * Enumerates four named constants, ERROR, PROFILE, GAMEPAD and DEFAULT, for the home package.
 */
package com.zenrarix.android.ui.home

enum class ACTIONS {
    ERROR,
    PROFILE,
    GAMEPAD,
    DEFAULT,
}
