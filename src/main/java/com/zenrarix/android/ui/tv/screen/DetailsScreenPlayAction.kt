/*
 * Shared singleton no-argument callback usable wherever a () -> Unit action is expected.
 */
package com.zenrarix.android.ui.tv.screen

internal object DetailsScreenPlayAction : () -> Unit {
    @Override
    override fun invoke() {
    }
}
