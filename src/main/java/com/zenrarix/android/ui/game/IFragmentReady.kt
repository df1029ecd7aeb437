/*
 * A one-method interface whose implementers supply onReady, which takes no arguments.
 */
package com.zenrarix.android.ui.game

interface IFragmentReady {
    fun onReady()
}
