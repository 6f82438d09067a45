package com.instacart.shopper.runner.addon.order.push.handling

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class RunnerAddonOrderSheetDelegate(
    internal val spec: RunnerAddonOrderSheetSpec,
    internal val currentTimeMs: Long
) : SheetDelegate {

    /**
     * Dismissing the sheet counts as declining the order.
     */
    override val onDismissRequest: () -> Unit = spec.onDecline

    @Composable
    override fun SheetContent(scope: ColumnScope, hideSheet: () -> Unit) {
        // Both buttons hide the sheet before running the caller's callback; copy leaves the stored
        // spec unchanged.
        RunnerAddonOrderSheetContent(
            columnScope = scope,
            spec = spec.copy(onDecline = {
                hideSheet()
                spec.onDecline()
            }, onAccept = {
                hideSheet()
                spec.onAccept()
            }),
            currentTimeMs = currentTimeMs
        )
    }
}
