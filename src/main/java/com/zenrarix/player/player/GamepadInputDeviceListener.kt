package com.zenrarix.player.player

import android.hardware.input.InputManager
import android.view.View
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.GamepadDetector

internal class GamepadInputDeviceListener(
    private val inputManager: InputManager,
    private val activity: PlayerActivity,
) : InputManager.InputDeviceListener {
    /** Descriptors by device id: a removed device can no longer be looked up. */
    private val descriptors = GamepadDetector.getExternalGamepads().associateTo(HashMap()) { it.id to it.descriptor }

    override fun onInputDeviceAdded(deviceId: Int) {
        DebugLog.info("inputManager", "onInputDeviceAdded: " + inputManager.getInputDevice(deviceId)?.descriptor)
        if (!DeviceInfo.isTv()) {
            activity.binding.virtualGamepadContainer.visibility = View.GONE
        }
        // If the device is already gone, nothing is registered, but the virtual gamepad stays
        // hidden.
        val device = inputManager.getInputDevice(deviceId) ?: return
        descriptors[deviceId] = device.descriptor
        val gid = activity.gamepadSender.addGamepad(device.descriptor)
        DebugLog.info("inputManager", "onInputDeviceAdded: gid is $gid")

        // A negative id means no gamepad was assigned, so nothing is announced.
        if (gid > -1) {
            activity.sendGamepadConnected(gid, device.descriptor)
        }
        // Mouse mode turns on only with more than one external gamepad.
        if (GamepadDetector.getExternalGamepads().size > 1) {
            activity.gamepadMouseEnabled = true
        }
        activity.abyaVirtualMouse.hideControls()
        activity.abyaKeyboard.showHint()
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        // After removal the lookup returns null; the descriptor noted at start or when added is used.
        val descriptor = inputManager.getInputDevice(deviceId)?.descriptor ?: descriptors.remove(deviceId)
        DebugLog.info("PlayerActivity", "init gamepad removed gamepad " + deviceId + ", " + descriptor)
        if (descriptor != null && (descriptor.isNotEmpty() || !descriptor.isBlank())) {
            val gid = activity.gamepadSender.removeGamepad(descriptor)
            DebugLog.info("inputManager", "onInputDeviceRemoved:  " + inputManager.getInputDevice(deviceId)?.descriptor + " " + gid)
            if (gid > -1) {
                activity.sendGamepadRemoved(gid, descriptor)
            }
        }
        // The virtual gamepad returns only on non-TV devices once no external gamepad remains.
        if (GamepadDetector.getExternalGamepads().isEmpty() && !DeviceInfo.isTv()) {
            DebugLog.info("PlayerActivity", "init gamepad virtual no phisical")
            activity.binding.virtualGamepadContainer.visibility = View.VISIBLE
            activity.initVirtualGamepad()
            activity.hideWholeMenu()
        }
        // Touch mouse controls come back after the last external gamepad is gone, on any device.
        if (GamepadDetector.getExternalGamepads().isEmpty()) {
            activity.gamepadMouseEnabled = false
            activity.abyaVirtualMouse.showControls()
            activity.abyaKeyboard.hideHint()
        }
    }

    override fun onInputDeviceChanged(deviceId: Int) {
    }
}
