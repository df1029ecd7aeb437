/*
 * Semantics block that registers an unlabeled click action. The action runs onClick through
 * DialogDismissCheck, so it always reports that it was handled.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

class DialogSemanticsBlock(
    private val onClick: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        configureSemantics(semantics)
    }
    
    private fun configureSemantics(semantics: SemanticsPropertyReceiver) {
        // Semantics action without a label
        semantics.onClick(null, DialogDismissCheck(onClick))
    }
}
