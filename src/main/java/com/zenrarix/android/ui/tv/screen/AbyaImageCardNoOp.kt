/*
 * Shared callback that does nothing when invoked, for a no-op slot.
 */
package com.zenrarix.android.ui.tv.screen

internal object AbyaImageCardNoOp : Function0<Unit> {
    override fun invoke() {
        // noop
    }
}
