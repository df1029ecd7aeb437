package com.zenrarix.android.ui.virtualgamepad

interface ILaunchMobileGamepad {
  /**
   * Implementations decide what logString, titleRes and imageResId mean; no rules are set here.
   */
  fun launch(logString: String, titleRes: Int, imageResId: Int)
}
