package com.zenrarix.player.player

/**
 * Implementers receive back-press and activity-resume events as plain callbacks.
 */
interface IFragmentActivity {
    fun onBackPressed()
    fun onActivityResume()
}
