package com.zenrarix.android.ui.tv.composable

/**
 * Semantics action that runs the given handler and reports the action as handled.
 *
 * @property onClick The function to execute when the action is performed
 */
class DialogDismissCheck(
    private val onClick: () -> Unit,
) : () -> Boolean {
    
    /**
     * Executes the handler and returns true.
     *
     * @return Always returns true, indicating the action was handled
     */
    override fun invoke(): Boolean {
        // The handler runs before success is reported; if it throws, the exception propagates and
        // no result is returned.
        onClick()
        return true
    }
}
