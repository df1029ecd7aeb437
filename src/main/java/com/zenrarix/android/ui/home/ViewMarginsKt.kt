package com.zenrarix.android.ui.home

import android.view.View
import android.view.ViewGroup

fun View.setMargins(
  leftMargin: Int? = null,
  topMargin: Int? = null,
  rightMargin: Int? = null,
  bottomMargin: Int? = null
) {
  // Views whose layout params carry no margins are left unchanged. A null argument keeps that
  // side's current margin.
  if (layoutParams is ViewGroup.MarginLayoutParams) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    leftMargin?.run { params.leftMargin = this }
    topMargin?.run { params.topMargin = this }
    rightMargin?.run { params.rightMargin = this }
    bottomMargin?.run { params.bottomMargin = this }
    this.requestLayout()
  }
}
