/*
 * Scans the connected input devices for external ones that report both the gamepad and the
 * joystick source bits, and returns them either as InputDevice objects or as ids. Both list
 * functions apply the same filter, and hasExternalGamepad builds on the id list.
 */
package app.util

import android.view.InputDevice

/**
 * Utility for gamepad detection
 */
object GamepadDetector {
    fun getExternalGamepads(): List<InputDevice> {
        val result: MutableList<InputDevice> = ArrayList()

        // Get all input devices.
        val deviceIds = InputDevice.getDeviceIds()

        // isExternal is found through reflection, so InputDevice must expose a public method of
        // that name; otherwise getMethod throws to the caller.
        val isExternalMethod = InputDevice::class.java.getMethod("isExternal")

        // Loop through all devices connected.
        for (deviceId in deviceIds) {
            val device = InputDevice.getDevice(deviceId)

            // Both bitmasks must be set in full: a device whose sources have only the
            // SOURCE_GAMEPAD bits fails the joystick test and is skipped.
            if (device != null &&
                isExternalMethod.invoke(device) == true &&
                device.sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD &&
                device.sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
            ) {
                // The contains check keeps the list free of duplicates, at the cost of a linear
                // scan per addition.
                if(!result.contains(device))
                    result.add(device)
            }
        }

        return result
    }

    fun getExternalGamepadIds(): List<Int> {
        val result: MutableList<Int> = ArrayList()

        // Get all input devices.
        val deviceIds = InputDevice.getDeviceIds()

        val isExternalMethod = InputDevice::class.java.getMethod("isExternal")

        // Loop through all devices connected.
        for (deviceId in deviceIds) {
            val device = InputDevice.getDevice(deviceId)

            if (device != null &&
                isExternalMethod.invoke(device) == true &&
                device.sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD &&
                device.sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
            ) {
                if(!result.contains(deviceId))
                    result.add(deviceId)
            }
        }

        return result
    }

    fun hasExternalGamepad(): Boolean {
        // True when at least one device passes the filter.
        return getExternalGamepadIds().isNotEmpty()
    }

}
