/*
 * Shows the bag staging countdown sheet through SheetDelegate; the spec's button is copied with a
 * new dismiss callback, so pressing it first hides the sheet and then runs the caller's original
 * callback, while the stored spec stays unchanged.
 */
package com.instacart.shopper.bag.staging.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class CountdownInformationSheetDelegate(
    val spec: BagStagingDelayedEffectSheetSpec,
) : SheetDelegate {

    override val onDismissRequest: (() -> Unit)?
        get() = null

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        val sheetSpec = spec.copy(
            button = spec.button.copy(
                onDismiss = {
                    hideSheet()
                    spec.button.onDismiss()
                },
            ),
        )
        BagStagingCountDownSheet(sheetSpec)
    }
}
