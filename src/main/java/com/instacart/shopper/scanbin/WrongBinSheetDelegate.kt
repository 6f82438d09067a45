/*
 * Adapts a wrong-bin sheet spec to the SheetDelegate interface so a sheet host can render it.
 */
package com.instacart.shopper.scanbin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class WrongBinSheetDelegate(
    val spec: WrongBinSheetSpec,
    val onDismiss: () -> Unit,
) : SheetDelegate {
    /**
     * Returns the constructor's onDismiss, so a dismiss request runs that same callback.
     */
    override val onDismissRequest: () -> Unit
        get() = onDismiss

    @Composable
    override fun ColumnScope.SheetContent(
        hideSheet: () -> Unit,
    ) {
        // Passes hideSheet through, so the content can call it.
        WrongBinSheetContent(
            spec,
            hideSheet,
        )
    }
}
