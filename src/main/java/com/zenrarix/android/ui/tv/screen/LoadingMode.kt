/*
 * Enumerates three loading modes: launching, saving, or none.
 */
package com.zenrarix.android.ui.tv.screen

enum class LoadingMode {
    LAUNCHING, SAVING, NONE
}
