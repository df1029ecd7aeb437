/*
 * Extension that changes only the margins it is given on a view whose layout params carry margins.
 */
package com.zenrarix.android.ui.home

import android.view.View
import android.view.ViewGroup

fun View.setMargins(
  left: Int? = null,
  top: Int? = null,
  right: Int? = null,
  bottom: Int? = null
) {
  // Views whose layout params have no margins are left untouched.
  if (layoutParams is ViewGroup.MarginLayoutParams) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // A null argument keeps the current margin; for example, setMargins(top = 8) changes only
    // topMargin.
    left?.run { params.leftMargin = this }
    top?.run { params.topMargin = this }
    right?.run { params.rightMargin = this }
    bottom?.run { params.bottomMargin = this }
    // The params are changed in place, so a new layout pass is requested.
    this.requestLayout()
  }
}
