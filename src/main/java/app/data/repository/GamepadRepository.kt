/*
 * Holds an API and an ABYAGamepadDao but exposes no methods.
 */
package app.data.repository

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.ABYAGamepadDao

class GamepadRepository (
    private val api: API,
    private val gamepadDao: ABYAGamepadDao
) {
}
