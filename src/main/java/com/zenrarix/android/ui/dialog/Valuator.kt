/*
 * Declares a single callback that takes two integer star counts.
 */
package com.zenrarix.android.ui.dialog

interface Valuator {

    fun valuate(stars: Int, realStars: Int)

}
