package com.zenrarix.android.ui.virtualgamepad

interface ILaunchMobileGamepad {
  /**
   * Starts the phone's gamepad for a running session: the agent's public IP, its statistics port
   * and its gamepad port.
   */
  fun launch(ipPub: String, statisticsPort: Int, gamepadPort: Int)
}
